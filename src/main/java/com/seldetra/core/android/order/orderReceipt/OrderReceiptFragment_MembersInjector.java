/*
 * Sets the uiConfig field of an OrderReceiptFragment from a UIConfig provider. injectMembers asks
 * the provider once per call, and injectUiConfig writes the field directly, so the field must be
 * reachable from this package.
 */
package com.seldetra.core.android.order.orderReceipt;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class OrderReceiptFragment_MembersInjector implements MembersInjector<OrderReceiptFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private OrderReceiptFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<OrderReceiptFragment> create(
      Provider<UIConfig> uiConfigProvider) {
    return new OrderReceiptFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(OrderReceiptFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(OrderReceiptFragment instance, UIConfig uiConfig) {
    // Overwrites any earlier value, with no null check on the argument.
    instance.uiConfig = uiConfig;
  }
}
