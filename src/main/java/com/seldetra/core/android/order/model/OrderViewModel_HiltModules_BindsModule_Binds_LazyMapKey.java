/*
 * Holds the fully qualified OrderViewModel class name as a string key, and a static field typed
 * OrderViewModel.
 */
package com.seldetra.core.android.order.model;

public final class OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.order.model.OrderViewModel";
}
