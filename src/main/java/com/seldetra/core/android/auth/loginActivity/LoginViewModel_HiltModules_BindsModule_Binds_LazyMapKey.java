/*
 * Keeps the LoginViewModel type referenced and records its fully qualified class name as a string
 * key.
 */
package com.seldetra.core.android.auth.loginActivity;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static LoginViewModel keepFieldType = null;
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.loginActivity.LoginViewModel";
}
