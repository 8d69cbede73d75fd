/*
 * Gives the key module the view model's full class name as a string key; keepFieldType is
 * unassigned and only names the type.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

public final class LoyaltyRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel";
  static LoyaltyRegisterViewModel keepFieldType;
}
