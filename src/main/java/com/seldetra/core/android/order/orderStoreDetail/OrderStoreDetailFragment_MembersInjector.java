package com.seldetra.core.android.order.orderStoreDetail;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;
import pp.c_2;

/**
 * Sets uiConfig on each fragment passed in, asking the provider again on every call.
 */
public final class OrderStoreDetailFragment_MembersInjector implements a_2<OrderStoreDetailFragment> {
  private final c_2<UIConfig> uiConfigProvider;

  private OrderStoreDetailFragment_MembersInjector(c_2<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(OrderStoreDetailFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static a_2<OrderStoreDetailFragment> create(
      c_2<UIConfig> uiConfigProvider) {
    return new OrderStoreDetailFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Assigns the field directly, so uiConfig must stay visible to this package.
   */
  public static void injectUiConfig(OrderStoreDetailFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
