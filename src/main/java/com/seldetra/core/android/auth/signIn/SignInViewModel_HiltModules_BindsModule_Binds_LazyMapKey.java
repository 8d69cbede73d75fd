package com.seldetra.core.android.auth.signIn;

// Holds the view model's class name, used as the lazy map key for its binding.
public final class SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here; it only references the SignInViewModel type.
   */
  static SignInViewModel keepFieldType;

  /**
   * Must equal SignInViewModel's fully qualified name; moving or renaming the class needs this
   * updated.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.signIn.SignInViewModel";
}
