/*
 * Keeps the view model's fully qualified class name as a string key, and a static field typed to
 * that class.
 */
package com.seldetra.core.android.profile.couponsCancel;

public final class CouponsCancelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel";

  static CouponsCancelViewModel keepFieldType;
}
