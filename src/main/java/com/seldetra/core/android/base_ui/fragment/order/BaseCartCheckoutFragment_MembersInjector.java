/*
 * Puts a UIConfig into the uiConfig field of a BaseCartCheckoutFragment through Dagger's
 * MembersInjector contract. The constructor and create keep the Provider. On each injection,
 * injectMembers calls get() and passes the result to the static injectUiConfig, which writes the
 * field directly.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.seldetra.core.android.common.config.UIConfig;

public final class BaseCartCheckoutFragment_MembersInjector implements MembersInjector<BaseCartCheckoutFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  public BaseCartCheckoutFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseCartCheckoutFragment> create(
      Provider<UIConfig> uiConfigProvider) {
    return new BaseCartCheckoutFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseCartCheckoutFragment instance) {
    // get() runs on every injection, so fragments share one UIConfig only if the Provider returns
    // the same object each time.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseCartCheckoutFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
