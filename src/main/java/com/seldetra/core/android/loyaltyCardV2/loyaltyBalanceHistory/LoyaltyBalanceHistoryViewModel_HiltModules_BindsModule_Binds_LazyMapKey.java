/*
 * Holds, as a plain string, the fully qualified ViewModel class name that keys the binds-module
 * map entry.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

public final class LoyaltyBalanceHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel";
    static LoyaltyBalanceHistoryViewModel keepFieldType;
}
