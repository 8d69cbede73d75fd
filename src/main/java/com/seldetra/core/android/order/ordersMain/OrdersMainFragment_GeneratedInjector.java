/*
 * Contract the fragment component is cast to in Hilt_OrdersMainFragment.inject in order to fill
 * the fragment.
 */
package com.seldetra.core.android.order.ordersMain;

public interface OrdersMainFragment_GeneratedInjector {
  void injectOrdersMainFragment(OrdersMainFragment ordersMainFragment);
}
