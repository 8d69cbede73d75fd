/*
 * Fills CheckoutFragment's uiConfig and cartEventBus fields from two Dagger providers.
 * injectMembers asks each provider for a value on every call and passes it to a static setter. The
 * setter writes the field directly, so both fields must stay visible to this package.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<CartEventBus> cartEventBusProvider;

  /**
   * Private, so instances come only from create.
   */
  private CheckoutFragment_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<CartEventBus> cartEventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
  }

  public static MembersInjector<CheckoutFragment> create(Provider<UIConfig> uiConfigProvider,
      Provider<CartEventBus> cartEventBusProvider) {
    return new CheckoutFragment_MembersInjector(uiConfigProvider, cartEventBusProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // uiConfig is set before cartEventBus, so if the second provider throws, the first field is
    // already set and the second is not.
    injectUiConfig(instance, uiConfigProvider.get());
    injectCartEventBus(instance, cartEventBusProvider.get());
  }

  public static void injectUiConfig(CheckoutFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectCartEventBus(CheckoutFragment instance, CartEventBus cartEventBus) {
    instance.cartEventBus = cartEventBus;
  }
}
