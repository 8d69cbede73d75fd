/*
 * Holds TrackingOrderViewModel's class name as a string key; the static field keeps its type
 * referenced.
 */
package com.seldetra.core.android.trackingOrders.ui;

public final class TrackingOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TrackingOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel";
}
