/*
 * Sets the productConfig field of a BaseBrandListFragment from a provider held since create. Each
 * injectMembers call asks the provider for a value and assigns it through the static
 * injectProductConfig.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.common.config.ProductConfig;

import dagger.MembersInjector;

public final class BaseBrandListFragment_MembersInjector implements MembersInjector<BaseBrandListFragment> {
  private final dagger.internal.Provider productConfigProvider;

  private BaseBrandListFragment_MembersInjector(dagger.internal.Provider productConfigProvider) {
    this.productConfigProvider = productConfigProvider;
  }

  public static MembersInjector<BaseBrandListFragment> create(
      dagger.internal.Provider productConfigProvider) {
    return new BaseBrandListFragment_MembersInjector(productConfigProvider);
  }

  @Override
  public void injectMembers(BaseBrandListFragment instance) {
    // The raw provider result is cast, so a provider of another type fails here with a
    // ClassCastException.
    injectProductConfig(instance, (ProductConfig) productConfigProvider.get());
  }

  public static void injectProductConfig(BaseBrandListFragment instance,
      ProductConfig productConfig) {
    instance.productConfig = productConfig;
  }
}
