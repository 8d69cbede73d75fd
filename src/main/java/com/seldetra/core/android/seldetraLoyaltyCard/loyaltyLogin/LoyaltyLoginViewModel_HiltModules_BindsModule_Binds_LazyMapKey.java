/*
 * String key carrying the fully qualified LoyaltyLoginViewModel name for the BindsModule binding.
 * It must match the class's actual package and name.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

public final class LoyaltyLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel";
  // Holds a type reference to LoyaltyLoginViewModel.
  static LoyaltyLoginViewModel keepFieldType;
}
