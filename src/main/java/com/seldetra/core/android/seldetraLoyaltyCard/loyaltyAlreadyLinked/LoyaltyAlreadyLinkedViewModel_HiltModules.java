/*
 * Two Hilt modules for LoyaltyAlreadyLinkedViewModel: KeyModule supplies a constant flag for it,
 * and BindsModule binds it as a ViewModel.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

import androidx.lifecycle.ViewModel;

public final class LoyaltyAlreadyLinkedViewModel_HiltModules {

    public static final class KeyModule {
        public static boolean provide() {
            // Always true; the value does not vary.
            return true;
        }

        private KeyModule() {
        }
    }

    private LoyaltyAlreadyLinkedViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LoyaltyAlreadyLinkedViewModel loyaltyAlreadyLinkedViewModel);
    }
}
