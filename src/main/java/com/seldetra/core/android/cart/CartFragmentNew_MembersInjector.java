package com.seldetra.core.android.cart;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import ep.a_2;

import pp.c_2;

/**
 * Sets CartFragmentNew's uiConfig and cartEventBus fields. Each injectMembers call asks both
 * providers again.
 */
public final class CartFragmentNew_MembersInjector implements a_2 {
  private final c_2 uiConfigProvider;

  private final c_2 cartEventBusProvider;

  private CartFragmentNew_MembersInjector(c_2 uiConfigProvider,
      c_2 cartEventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
  }

  public static a_2 create(c_2 uiConfigProvider,
      c_2 cartEventBusProvider) {
    return new CartFragmentNew_MembersInjector(uiConfigProvider, cartEventBusProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((CartFragmentNew) instance);
  }

  /**
   * uiConfig is set before cartEventBus. Nothing is checked, so whatever each provider returns,
   * null included, is stored as is.
   */
  public void injectMembers(CartFragmentNew instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectCartEventBus(instance, (CartEventBus) cartEventBusProvider.get());
  }

  public static void injectUiConfig(CartFragmentNew instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectCartEventBus(CartFragmentNew instance, CartEventBus cartEventBus) {
    instance.cartEventBus = cartEventBus;
  }
}
