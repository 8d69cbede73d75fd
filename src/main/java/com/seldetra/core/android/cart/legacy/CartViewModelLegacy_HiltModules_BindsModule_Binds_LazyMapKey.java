/*
 * Stores CartViewModelLegacy's fully qualified class name as a public static string key.
 */
package com.seldetra.core.android.cart.legacy;

public final class CartViewModelLegacy_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.cart.legacy.CartViewModelLegacy";

  static CartViewModelLegacy keepFieldType;
}
