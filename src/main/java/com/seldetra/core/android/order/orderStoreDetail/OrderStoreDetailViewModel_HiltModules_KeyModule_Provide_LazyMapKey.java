/*
 * Carries the fully qualified name of OrderStoreDetailViewModel as a string key and must track any
 * rename or move of that class.
 */
package com.seldetra.core.android.order.orderStoreDetail;

public final class OrderStoreDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrderStoreDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel";
}
