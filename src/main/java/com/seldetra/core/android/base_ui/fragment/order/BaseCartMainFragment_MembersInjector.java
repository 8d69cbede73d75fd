/*
 * Fills the uiConfig and productConfig fields of a BaseCartMainFragment from two Providers that
 * are held from construction onward. injectMembers fetches each value with get() and passes it to
 * one static setter per field. Either setter can also be called on its own to assign a value that
 * is already in hand, without going through the Providers.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;

public final class BaseCartMainFragment_MembersInjector implements MembersInjector<BaseCartMainFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<ProductConfig> productConfigProvider;

  public BaseCartMainFragment_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<ProductConfig> productConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.productConfigProvider = productConfigProvider;
  }

  public static MembersInjector<BaseCartMainFragment> create(
      Provider<UIConfig> uiConfigProvider, Provider<ProductConfig> productConfigProvider) {
    return new BaseCartMainFragment_MembersInjector(uiConfigProvider, productConfigProvider);
  }

  @Override
  public void injectMembers(BaseCartMainFragment instance) {
    // UIConfig is assigned before ProductConfig, and both Providers are queried again on every
    // call, so whether values are fresh or shared depends only on the Providers.
    injectUiConfig(instance, uiConfigProvider.get());
    injectProductConfig(instance, productConfigProvider.get());
  }

  public static void injectUiConfig(BaseCartMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectProductConfig(BaseCartMainFragment instance,
      ProductConfig productConfig) {
    instance.productConfig = productConfig;
  }
}
