package com.seldetra.core.android.profile.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import pp.c_2;

/**
 * Supplies a new CouponsRepository on every get(). It keeps no instance, so any sharing is decided
 * by whoever holds this factory.
 */
public final class CouponsRepository_Factory implements c_2 {
  private final c_2 magentoServiceProvider;

  private final c_2 errorHandlerProvider;

  private final c_2 analyticsHelperProvider;

  private CouponsRepository_Factory(c_2 magentoServiceProvider,
      c_2 errorHandlerProvider,
      c_2 analyticsHelperProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CouponsRepository get() {
    // Each provider is read again on every call. A provider yielding another type makes its cast
    // throw ClassCastException here.
    return newInstance((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static CouponsRepository_Factory create(
      c_2 magentoServiceProvider,
      c_2 errorHandlerProvider,
      c_2 analyticsHelperProvider) {
    return new CouponsRepository_Factory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider);
  }

  /**
   * Builds the repository straight from ready dependencies, without reading any provider.
   */
  public static CouponsRepository newInstance(MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
    return new CouponsRepository(magentoService, errorHandler, analyticsHelper);
  }
}
