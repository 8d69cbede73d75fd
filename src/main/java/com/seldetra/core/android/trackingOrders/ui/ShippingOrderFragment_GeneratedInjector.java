/*
 * Lets the fragment component inject the dependencies of a ShippingOrderFragment.
 */
package com.seldetra.core.android.trackingOrders.ui;

public interface ShippingOrderFragment_GeneratedInjector {
  void injectShippingOrderFragment(ShippingOrderFragment shippingOrderFragment);
}
