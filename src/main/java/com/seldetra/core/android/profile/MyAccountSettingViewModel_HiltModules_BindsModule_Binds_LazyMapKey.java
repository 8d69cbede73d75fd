/*
 * Holds MyAccountSettingViewModel's fully qualified name as a string key; renaming or moving that
 * class requires updating it.
 */
package com.seldetra.core.android.profile;

public final class MyAccountSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static MyAccountSettingViewModel keepFieldType;
   public static String lazyClassKeyName = "com.seldetra.core.android.profile.MyAccountSettingViewModel";
}
