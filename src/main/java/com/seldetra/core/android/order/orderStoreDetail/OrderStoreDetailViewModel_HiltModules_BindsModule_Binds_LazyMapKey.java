/*
 * Carries the fully qualified name of OrderStoreDetailViewModel as a string key; it must be edited
 * if that class is renamed or moved.
 */
package com.seldetra.core.android.order.orderStoreDetail;

public final class OrderStoreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrderStoreDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel";
}
