package com.seldetra.core.android.order.ordersMain;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;
import pp.c_2;

/**
 * Sets uiConfig on each fragment passed in, asking the provider again on every call.
 */
public final class OrdersMainFragment_MembersInjector implements a_2<OrdersMainFragment> {
  private final c_2<UIConfig> uiConfigProvider;

  private OrdersMainFragment_MembersInjector(c_2<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(OrdersMainFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static a_2<OrdersMainFragment> create(c_2<UIConfig> uiConfigProvider) {
    return new OrdersMainFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Assigns the field directly, so uiConfig must stay visible to this package.
   */
  public static void injectUiConfig(OrdersMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
