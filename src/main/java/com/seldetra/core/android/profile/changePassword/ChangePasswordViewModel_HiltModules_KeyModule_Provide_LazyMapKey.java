package com.seldetra.core.android.profile.changePassword;

/**
 * Holds the class key name of the view model for the lazy map key.
 */
@SuppressWarnings("unused")
public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Only references the view model type; it is never assigned.
   */
  static ChangePasswordViewModel keepFieldType;

  /**
   * Identical to the BindsModule holder's name; keep both in step.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel";
}
