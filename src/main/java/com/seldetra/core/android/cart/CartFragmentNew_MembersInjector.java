/*
 * Assigns CartFragmentNew's uiConfig and cartEventBus fields from two Dagger Providers. create
 * captures the providers; each injectMembers call fetches one value from each and writes it
 * through the matching static inject method, UI config first, then the event bus.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class CartFragmentNew_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private final Provider cartEventBusProvider;

  private CartFragmentNew_MembersInjector(Provider uiConfigProvider,
      Provider cartEventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider,
      Provider cartEventBusProvider) {
    return new CartFragmentNew_MembersInjector(uiConfigProvider, cartEventBusProvider);
  }

  public void injectMembers(Object instance) {
    // Casts an untyped instance; anything that is not a CartFragmentNew throws ClassCastException.
    injectMembers((CartFragmentNew) instance);
  }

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
