/*
 * String key naming LoyaltyCardSharedView by its full class name. keepFieldType is typed to the
 * class and never assigned here.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public final class LoyaltyCardSharedView_HiltModules_BindsModule_Binds_LazyMapKey {
    static LoyaltyCardSharedView keepFieldType;
    public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView";
}
