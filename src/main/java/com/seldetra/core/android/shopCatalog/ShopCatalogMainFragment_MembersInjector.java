/*
 * Dagger members injector that sets the uiConfig field of a ShopCatalogMainFragment, calling its
 * provider once on each injectMembers call.
 */
package com.seldetra.core.android.shopCatalog;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class ShopCatalogMainFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private ShopCatalogMainFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  /**
   * Entry point from the untyped MembersInjector interface, where a wrong argument type fails the
   * cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((ShopCatalogMainFragment) instance);
  }

  public void injectMembers(ShopCatalogMainFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new ShopCatalogMainFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Static so that a UIConfig already at hand can be assigned without going through the provider.
   */
  public static void injectUiConfig(ShopCatalogMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
