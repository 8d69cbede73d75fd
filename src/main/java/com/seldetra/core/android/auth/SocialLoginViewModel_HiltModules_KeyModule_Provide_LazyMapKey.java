/*
 * Holds the same class-name string as the binds key, with a static field typed
 * SocialLoginViewModel.
 */
package com.seldetra.core.android.auth;

public final class SocialLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.SocialLoginViewModel";

  static SocialLoginViewModel keepFieldType;
}
