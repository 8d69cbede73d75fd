/*
 * Declares the hook a component uses to fill an OrderReceiptFragment's injected fields.
 */
package com.seldetra.core.android.order.orderReceipt;

public interface OrderReceiptFragment_GeneratedInjector {
  void injectOrderReceiptFragment(OrderReceiptFragment orderReceiptFragment);
}
