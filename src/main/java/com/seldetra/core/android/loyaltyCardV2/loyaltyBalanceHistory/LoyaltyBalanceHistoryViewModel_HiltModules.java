/*
 * Groups the two module shapes that register the balance-history ViewModel: BindsModule maps the
 * concrete ViewModel to the ViewModel type, and KeyModule supplies a true flag for its key.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

import androidx.lifecycle.ViewModel;

public final class LoyaltyBalanceHistoryViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LoyaltyBalanceHistoryViewModel loyaltyBalanceHistoryViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private LoyaltyBalanceHistoryViewModel_HiltModules() {
    }
}
