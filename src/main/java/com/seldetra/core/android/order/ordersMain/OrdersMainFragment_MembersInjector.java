/*
 * Fills the uiConfig field of an OrdersMainFragment. injectMembers fetches a UIConfig from the
 * provider on each call and passes it to the static injectUiConfig.
 */
package com.seldetra.core.android.order.ordersMain;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrdersMainFragment_MembersInjector implements MembersInjector<OrdersMainFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private OrdersMainFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(OrdersMainFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<OrdersMainFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new OrdersMainFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Writes the field directly from this package, so uiConfig in OrdersMainFragment must stay
   * non-private.
   */
  public static void injectUiConfig(OrdersMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
