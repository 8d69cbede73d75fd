/*
 * Fills the productConfig, uiConfig and analyticsHelper fields of a BaseProductDetailFragment from
 * three providers stored by create. injectMembers asks each provider for a value in that order and
 * assigns it through a static setter. Each setter can also be called alone to set a single field.
 * The fields are written directly, so they must stay visible to this package.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;

public final class BaseProductDetailFragment_MembersInjector implements MembersInjector<BaseProductDetailFragment> {
  private final dagger.internal.Provider productConfigProvider;

  private final dagger.internal.Provider uiConfigProvider;

  private final dagger.internal.Provider analyticsHelperProvider;

  /**
   * Private, so instances are built only through create.
   */
  private BaseProductDetailFragment_MembersInjector(
      dagger.internal.Provider productConfigProvider, dagger.internal.Provider uiConfigProvider,
      dagger.internal.Provider analyticsHelperProvider) {
    this.productConfigProvider = productConfigProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<BaseProductDetailFragment> create(
      dagger.internal.Provider productConfigProvider, dagger.internal.Provider uiConfigProvider,
      dagger.internal.Provider analyticsHelperProvider) {
    return new BaseProductDetailFragment_MembersInjector(productConfigProvider, uiConfigProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(BaseProductDetailFragment instance) {
    // Every injection calls get on each provider again, so whether fragments share one config or
    // helper object depends on what the provider returns.
    injectProductConfig(instance, (ProductConfig) productConfigProvider.get());
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static void injectProductConfig(BaseProductDetailFragment instance,
      ProductConfig productConfig) {
    instance.productConfig = productConfig;
  }

  public static void injectUiConfig(BaseProductDetailFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectAnalyticsHelper(BaseProductDetailFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
