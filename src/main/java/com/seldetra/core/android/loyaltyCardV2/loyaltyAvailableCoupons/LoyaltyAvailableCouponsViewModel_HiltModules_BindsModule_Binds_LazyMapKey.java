/*
 * Holds the fully qualified class name of LoyaltyAvailableCouponsViewModel as a string key, plus a
 * field typed with that class.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

public final class LoyaltyAvailableCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel";

  static LoyaltyAvailableCouponsViewModel keepFieldType;
}
