/*
 * Names TrackingOrderViewModel as a string key for KeyModule's provide binding; the field keeps
 * its type referenced.
 */
package com.seldetra.core.android.trackingOrders.ui;

public final class TrackingOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TrackingOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel";
}
