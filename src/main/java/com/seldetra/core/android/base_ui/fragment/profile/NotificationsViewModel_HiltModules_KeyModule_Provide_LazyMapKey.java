/*
 * Does the same for KeyModule's provide entry: the class name string serves as the key, and a
 * typed field references the class.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel";
   static NotificationsViewModel keepFieldType;
}
