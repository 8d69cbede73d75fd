package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;

import pp.c_2;

/**
 * Sets fields on an already-built BaseProductsListFragment. create is the only way to get one,
 * because the constructor is private.
 */
public final class BaseProductsListFragment_MembersInjector implements a_2<BaseProductsListFragment> {
  private final c_2<UIConfig> uiConfigProvider;

  private BaseProductsListFragment_MembersInjector(c_2<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2<BaseProductsListFragment> create(c_2<UIConfig> uiConfigProvider) {
    return new BaseProductsListFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseProductsListFragment instance) {
    // The provider is asked again on every injection, so each fragment gets whatever instance the
    // provider returns at that moment.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseProductsListFragment instance, UIConfig uiConfig) {
    // This writes the field directly, so uiConfig must stay visible to this package.
    instance.uiConfig = uiConfig;
  }
}
