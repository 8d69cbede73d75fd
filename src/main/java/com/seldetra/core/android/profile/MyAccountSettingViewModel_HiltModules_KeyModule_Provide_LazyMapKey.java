/*
 * Stores MyAccountSettingViewModel's fully qualified name as a string key, which must follow any
 * rename or move of that class.
 */
package com.seldetra.core.android.profile;

public final class MyAccountSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static MyAccountSettingViewModel keepFieldType;
   public static String lazyClassKeyName = "com.seldetra.core.android.profile.MyAccountSettingViewModel";
}
