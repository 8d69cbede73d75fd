/*
 * Sets three dependencies on a CartFragmentLegacy. create wraps three Dagger providers, and
 * injectMembers takes one value from each provider and hands it to a static helper that assigns
 * the fragment's field directly. The static helpers can also be called on their own to set a
 * single field. Because they assign the fields from outside the class, those fields must be
 * visible within this package, so they cannot be private.
 */
package com.seldetra.core.android.cart.legacy;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CartFragmentLegacy_MembersInjector implements MembersInjector<CartFragmentLegacy> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<ProductConfig> productConfigProvider;

  private final Provider<CartEventBus> cartEventBusProvider;

  /**
   * Private so instances come only from create; the providers are kept and only queried with get
   * when injectMembers runs.
   */
  private CartFragmentLegacy_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<ProductConfig> productConfigProvider, Provider<CartEventBus> cartEventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.productConfigProvider = productConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
  }

  @Override
  public void injectMembers(CartFragmentLegacy instance) {
    injectUiConfig(instance, uiConfigProvider.get());
    injectProductConfig(instance, productConfigProvider.get());
    injectCartEventBus(instance, cartEventBusProvider.get());
  }

  public static MembersInjector<CartFragmentLegacy> create(Provider<UIConfig> uiConfigProvider,
      Provider<ProductConfig> productConfigProvider, Provider<CartEventBus> cartEventBusProvider) {
    return new CartFragmentLegacy_MembersInjector(uiConfigProvider, productConfigProvider, cartEventBusProvider);
  }

  public static void injectCartEventBus(CartFragmentLegacy instance, CartEventBus cartEventBus) {
    instance.cartEventBus = cartEventBus;
  }

  public static void injectProductConfig(CartFragmentLegacy instance, ProductConfig productConfig) {
    instance.productConfig = productConfig;
  }

  public static void injectUiConfig(CartFragmentLegacy instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
