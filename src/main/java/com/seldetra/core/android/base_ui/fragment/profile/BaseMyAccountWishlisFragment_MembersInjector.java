/*
 * Writes a UIConfig into the uiConfig field of a BaseMyAccountWishlisFragment. create keeps the
 * provider, and each injectMembers call pulls one value from it and passes it to the static
 * injectUiConfig.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseMyAccountWishlisFragment_MembersInjector implements MembersInjector<BaseMyAccountWishlisFragment> {
  /**
   * get() is called on each injection, so the binding's scope decides whether instances are
   * shared.
   */
  private final Provider<UIConfig> uiConfigProvider;

  private BaseMyAccountWishlisFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(BaseMyAccountWishlisFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<BaseMyAccountWishlisFragment> create(
      Provider<UIConfig> uiConfigProvider) {
    return new BaseMyAccountWishlisFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Direct field assignment, so uiConfig must stay accessible from this package.
   */
  public static void injectUiConfig(BaseMyAccountWishlisFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
