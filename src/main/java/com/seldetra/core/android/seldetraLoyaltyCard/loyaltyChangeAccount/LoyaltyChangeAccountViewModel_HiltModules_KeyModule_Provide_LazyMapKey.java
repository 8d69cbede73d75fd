/*
 * String key with the fully qualified LoyaltyChangeAccountViewModel name for the KeyModule
 * binding. It matches the BindsModule key, so both bindings point at the same class.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

public final class LoyaltyChangeAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel";
  // Holds a type reference to LoyaltyChangeAccountViewModel.
  static LoyaltyChangeAccountViewModel keepFieldType;
}
