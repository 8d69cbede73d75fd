/*
 * Holds the fully qualified name of OrdersMainViewModel as a string key, which must follow any
 * rename or move.
 */
package com.seldetra.core.android.order.ordersMain;

public final class OrdersMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrdersMainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.order.ordersMain.OrdersMainViewModel";
}
