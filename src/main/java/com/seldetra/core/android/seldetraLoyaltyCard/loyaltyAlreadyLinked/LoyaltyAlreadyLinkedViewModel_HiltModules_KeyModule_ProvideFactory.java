/*
 * Single shared provider that hands KeyModule's constant flag for LoyaltyAlreadyLinkedViewModel to
 * Dagger as a boxed Boolean.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

import dagger.internal.Provider;

public final class LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * The holder class creates the instance on first use of create, and class initialization
         * makes that happen once.
         */
        static final LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LoyaltyAlreadyLinkedViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxed because the provider interface returns objects; always Boolean.TRUE here.
        return Boolean.valueOf(provide());
    }
}
