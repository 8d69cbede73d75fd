/*
 * Keeps the view model's fully qualified class name as a string key, and a static field typed to
 * that class.
 */
package com.seldetra.core.android.profile.createCoupons;

public final class CreateCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel";

  static CreateCouponsViewModel keepFieldType;
}
