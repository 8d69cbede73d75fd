/*
 * Holds the same class-name string as the binds-module key, this time for the key module's entry.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public final class LoyaltyCardMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static LoyaltyCardMainViewModel keepFieldType;
    public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel";
}
