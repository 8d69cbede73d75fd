package com.seldetra.core.android.order.ui;

import com.seldetra.core.android.common.config.UIConfig;

import pp.c_2;

import ep.a_2;

/**
 * Fills only the fragment's uiConfig field. Construct it only through create().
 */
public final class BaseOrderDetailFragment_MembersInjector implements a_2<BaseOrderDetailFragment> {
  private final c_2<UIConfig> uiConfigProvider;

  private BaseOrderDetailFragment_MembersInjector(c_2<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2<BaseOrderDetailFragment> create(
      c_2<UIConfig> uiConfigProvider) {
    return new BaseOrderDetailFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseOrderDetailFragment instance) {
    // Fetches a value from the provider on every call, not once per injector.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseOrderDetailFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
