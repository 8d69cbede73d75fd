/*
 * Holds the fully qualified OrderReceiptViewModel class name as a string key, plus a static field
 * typed OrderReceiptViewModel.
 */
package com.seldetra.core.android.order.orderReceipt;

public final class OrderReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrderReceiptViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel";
}
