/*
 * Stores SearchProductViewModel's fully qualified class name as a public static string, next to a
 * typed static field.
 */
package com.seldetra.core.android.consignment.searchProduct;

public final class SearchProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.consignment.searchProduct.SearchProductViewModel";

  static SearchProductViewModel keepFieldType;
}
