/*
 * Holds the same class-name string as the binds-module key, used here to key the key-module's true
 * flag.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

public final class LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel";
    static LoyaltyBalanceHistoryViewModel keepFieldType;
}
