package com.seldetra.core.android.auth.signUp;

// Holds the view model's class name, used as the lazy map key for its key entry.
public final class SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned here; it only references the SignUpViewModel type.
   */
  static SignUpViewModel keepFieldType;

  /**
   * Must equal SignUpViewModel's fully qualified name; moving or renaming the class needs this
   * updated.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.signUp.SignUpViewModel";
}
