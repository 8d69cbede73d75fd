/*
 * Records the view model's fully qualified class name as a string key, with a typed field
 * referencing the class.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel";
   static NotificationsViewModel keepFieldType;
}
