/*
 * Sets the uiConfig field of an OrderStoreDetailFragment from a UIConfig provider. injectMembers
 * asks the provider for a fresh value on every call and hands it to the static injectUiConfig.
 */
package com.seldetra.core.android.order.orderStoreDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrderStoreDetailFragment_MembersInjector implements MembersInjector<OrderStoreDetailFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private OrderStoreDetailFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(OrderStoreDetailFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<OrderStoreDetailFragment> create(
      Provider<UIConfig> uiConfigProvider) {
    return new OrderStoreDetailFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Assigns the field directly from this package, so uiConfig in OrderStoreDetailFragment cannot
   * be made private without breaking this line.
   */
  public static void injectUiConfig(OrderStoreDetailFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
