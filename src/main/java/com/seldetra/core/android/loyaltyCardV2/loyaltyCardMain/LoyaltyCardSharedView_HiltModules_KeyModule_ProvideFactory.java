/*
 * Supplies the constant true from the shared view's KeyModule. create hands back the single
 * instance that InstanceHolder creates when it is first loaded.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public final class LoyaltyCardSharedView_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
    @Override
    public Boolean get() {
        // Boxing the constant true means this always returns Boolean.TRUE.
        return Boolean.valueOf(provide());
    }

    public static LoyaltyCardSharedView_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LoyaltyCardSharedView_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final LoyaltyCardSharedView_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyCardSharedView_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
