/*
 * Contract the fragment component is cast to in Hilt_OrderStoreDetailFragment.inject in order to
 * fill the fragment.
 */
package com.seldetra.core.android.order.orderStoreDetail;

public interface OrderStoreDetailFragment_GeneratedInjector {
  void injectOrderStoreDetailFragment(OrderStoreDetailFragment orderStoreDetailFragment);
}
