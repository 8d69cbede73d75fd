/*
 * Provides KeyModule's constant true flag. create always returns one shared instance, which
 * InstanceHolder builds when that holder class is first loaded.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public final class LoyaltyCardMainViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
    @Override
    public Boolean get() {
        // Boxing the constant true means every call returns Boolean.TRUE.
        return Boolean.valueOf(provide());
    }

    public static LoyaltyCardMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LoyaltyCardMainViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final LoyaltyCardMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyCardMainViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
