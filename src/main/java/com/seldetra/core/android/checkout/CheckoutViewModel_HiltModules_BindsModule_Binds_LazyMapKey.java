/*
 * Records CheckoutViewModel's fully qualified name as a string key, next to a static field of that
 * class's type.
 */
package com.seldetra.core.android.checkout;

public final class CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.checkout.CheckoutViewModel";

  static CheckoutViewModel keepFieldType;
}
