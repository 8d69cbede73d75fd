/*
 * Builds MainRepository from five dependencies: a Magento service, an error handler, analytics,
 * and two DAOs. get() fetches each from its provider in constructor order and calls newInstance(),
 * which calls the constructor. create() is the only way to get an instance.
 */
package com.seldetra.core.android.main;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.GreenRewardsDao;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class MainRepository_Factory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider analyticsHelperProvider;

  private final Provider viewedProductDaoProvider;

  private final Provider greenRewardsDaoProvider;

  /**
   * Private, so instances come only through create().
   */
  private MainRepository_Factory(Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider,
      Provider viewedProductDaoProvider,
      Provider greenRewardsDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewedProductDaoProvider = viewedProductDaoProvider;
    this.greenRewardsDaoProvider = greenRewardsDaoProvider;
  }

  @Override
  public MainRepository get() {
    // Each call fetches all five dependencies and returns a new repository; any provider result of
    // the wrong type throws ClassCastException at its cast.
    return newInstance((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (ProductViewedShortDao) viewedProductDaoProvider.get(), (GreenRewardsDao) greenRewardsDaoProvider.get());
  }

  public static MainRepository_Factory create(Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider analyticsHelperProvider,
      Provider viewedProductDaoProvider,
      Provider greenRewardsDaoProvider) {
    return new MainRepository_Factory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider, viewedProductDaoProvider, greenRewardsDaoProvider);
  }

  /**
   * For callers holding the dependencies; the parameter order must match the MainRepository
   * constructor exactly.
   */
  public static MainRepository newInstance(MagentoService magentoService,
      ErrorHandler errorHandler, AnalyticsHelper analyticsHelper,
      ProductViewedShortDao viewedProductDao, GreenRewardsDao greenRewardsDao) {
    return new MainRepository(magentoService, errorHandler, analyticsHelper, viewedProductDao, greenRewardsDao);
  }
}
