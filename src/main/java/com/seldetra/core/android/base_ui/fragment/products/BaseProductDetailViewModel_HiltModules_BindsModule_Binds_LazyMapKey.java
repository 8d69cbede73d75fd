/*
 * Stores BaseProductDetailViewModel's fully qualified class name as a string key for the binds
 * entry, with a static field of that type tying the key to the class.
 */
package com.seldetra.core.android.base_ui.fragment.products;

public final class BaseProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BaseProductDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel";
}
