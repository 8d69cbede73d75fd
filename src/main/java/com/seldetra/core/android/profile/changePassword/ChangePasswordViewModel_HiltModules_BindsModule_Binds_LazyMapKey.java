package com.seldetra.core.android.profile.changePassword;

/**
 * Holds the class key name of the view model for the lazy map key.
 */
@SuppressWarnings("unused")
public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only references the view model type; it is never assigned.
   */
  static ChangePasswordViewModel keepFieldType;

  /**
   * Fully qualified view model name; update it if the class is renamed or moved.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel";
}
