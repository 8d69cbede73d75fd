/*
 * Keeps the view model's fully qualified class name as a string key. keepFieldType is a typed
 * static field that nothing here assigns.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public final class LoyaltyCardMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static LoyaltyCardMainViewModel keepFieldType;
    public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel";
}
