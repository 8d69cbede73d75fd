/*
 * Same key string as the BindsModule counterpart, the fully qualified name of
 * LoyaltyAvailableCouponsViewModel, plus a field of that type.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

public final class LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel";

  static LoyaltyAvailableCouponsViewModel keepFieldType;
}
