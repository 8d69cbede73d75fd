/*
 * Holds SocialLoginViewModel's fully qualified class name as a string, beside a static field
 * declared with that type.
 */
package com.seldetra.core.android.auth;

public final class SocialLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.SocialLoginViewModel";

  static SocialLoginViewModel keepFieldType;
}
