/*
 * Keeps the fully qualified LoyaltyChangeAccountViewModel class name as a string key for the
 * BindsModule binding. The key works only while it matches the class's real package and name.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

public final class LoyaltyChangeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel";
  // Holds a type reference to LoyaltyChangeAccountViewModel.
  static LoyaltyChangeAccountViewModel keepFieldType;
}
