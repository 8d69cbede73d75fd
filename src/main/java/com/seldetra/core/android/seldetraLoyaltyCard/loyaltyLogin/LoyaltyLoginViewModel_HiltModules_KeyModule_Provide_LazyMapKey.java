/*
 * String key with the fully qualified LoyaltyLoginViewModel name for the KeyModule binding. It is
 * identical to the BindsModule key, so both bindings point at the same class.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

public final class LoyaltyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel";
  // Holds a type reference to LoyaltyLoginViewModel.
  static LoyaltyLoginViewModel keepFieldType;
}
