/*
 * Injects one provider-supplied UI config into an order detail fragment's field. The graph builds
 * the injector with create() and calls injectMembers() once for each fragment.
 */
package com.seldetra.core.android.order.ui;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class BaseOrderDetailFragment_MembersInjector implements MembersInjector<BaseOrderDetailFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private BaseOrderDetailFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseOrderDetailFragment> create(
      Provider<UIConfig> uiConfigProvider) {
    return new BaseOrderDetailFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseOrderDetailFragment instance) {
    // The provider is read on every call, so separate fragments may each receive their own value.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseOrderDetailFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
