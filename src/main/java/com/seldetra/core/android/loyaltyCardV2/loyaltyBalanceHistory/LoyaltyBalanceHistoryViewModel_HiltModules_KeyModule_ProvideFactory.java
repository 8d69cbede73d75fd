/*
 * Provider for the key module's flag: each get call boxes the constant true returned by
 * KeyModule.provide. create always returns one shared instance, built by the nested holder class
 * when it is first loaded, since the provider keeps no state.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

import dagger.internal.Provider;

public final class LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LoyaltyBalanceHistoryViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
