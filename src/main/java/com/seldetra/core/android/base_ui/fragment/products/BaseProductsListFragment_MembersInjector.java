/*
 * Dagger members injector that fills the uiConfig field of a BaseProductsListFragment from a
 * provider. create wraps the provider. Each injectMembers call asks the provider for a value and
 * hands it to the static injectUiConfig, which assigns the field.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class BaseProductsListFragment_MembersInjector implements MembersInjector<BaseProductsListFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private BaseProductsListFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseProductsListFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new BaseProductsListFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseProductsListFragment instance) {
    // The provider is called once per injection, so whether fragments share one UIConfig depends
    // on the provider's scope.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseProductsListFragment instance, UIConfig uiConfig) {
    // This assigns the field directly, so uiConfig must stay accessible from this package.
    instance.uiConfig = uiConfig;
  }
}
