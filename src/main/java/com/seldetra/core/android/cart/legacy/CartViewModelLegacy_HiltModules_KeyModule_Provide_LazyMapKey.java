/*
 * Stores CartViewModelLegacy's fully qualified class name as a public static string, alongside a
 * static field of that type.
 */
package com.seldetra.core.android.cart.legacy;

public final class CartViewModelLegacy_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.cart.legacy.CartViewModelLegacy";

  static CartViewModelLegacy keepFieldType;
}
