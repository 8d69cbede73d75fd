/*
 * Repeats the shared view's class-name key for the key module's entry, matching the binds-module
 * string.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public final class LoyaltyCardSharedView_HiltModules_KeyModule_Provide_LazyMapKey {
    static LoyaltyCardSharedView keepFieldType;
    public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView";
}
