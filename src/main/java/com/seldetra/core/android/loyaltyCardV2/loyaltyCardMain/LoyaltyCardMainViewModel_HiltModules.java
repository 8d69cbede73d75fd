/*
 * Holds the two module halves for LoyaltyCardMainViewModel: BindsModule binds it as a ViewModel,
 * and KeyModule marks it present with a constant true. Neither class can be instantiated.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import androidx.lifecycle.ViewModel;

public final class LoyaltyCardMainViewModel_HiltModules {
    private LoyaltyCardMainViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LoyaltyCardMainViewModel loyaltyCardMainViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
