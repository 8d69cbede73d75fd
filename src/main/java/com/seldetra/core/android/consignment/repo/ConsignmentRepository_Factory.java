/*
 * Builds ConsignmentRepository from five providers: the Magento service, main app config, error
 * handler, user DAO and ticket draft DAO. create stores the providers, and get() resolves each one
 * on every call and passes the values to newInstance, which calls the repository constructor.
 * Nothing is cached here, so whether one repository is shared depends on how this factory is used.
 */
package com.seldetra.core.android.consignment.repo;

import dagger.internal.Provider;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.TicketDraftDao;
import com.seldetra.core.android.common.persistence.UserDao;

public final class ConsignmentRepository_Factory implements Provider<ConsignmentRepository> {
  private final Provider<MagentoService> magentoServiceProvider;

  private final Provider<MainAppConfig> appConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<TicketDraftDao> ticketDraftDaoProvider;

  /**
   * Private so instances come from create; the providers stay unresolved until get() runs.
   */
  private ConsignmentRepository_Factory(Provider<MagentoService> magentoServiceProvider,
      Provider<MainAppConfig> appConfigProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<TicketDraftDao> ticketDraftDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.ticketDraftDaoProvider = ticketDraftDaoProvider;
  }

  @Override
  public ConsignmentRepository get() {
    // Provider order matches the constructor: service, config, error handler, user DAO, ticket
    // draft DAO. All five types differ, so an accidental reordering would not compile.
    return newInstance(magentoServiceProvider.get(), appConfigProvider.get(), errorHandlerProvider.get(), userDaoProvider.get(), ticketDraftDaoProvider.get());
  }

  public static ConsignmentRepository_Factory create(
      Provider<MagentoService> magentoServiceProvider, Provider<MainAppConfig> appConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<UserDao> userDaoProvider,
      Provider<TicketDraftDao> ticketDraftDaoProvider) {
    return new ConsignmentRepository_Factory(magentoServiceProvider, appConfigProvider, errorHandlerProvider, userDaoProvider, ticketDraftDaoProvider);
  }

  public static ConsignmentRepository newInstance(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler, UserDao userDao,
      TicketDraftDao ticketDraftDao) {
    return new ConsignmentRepository(magentoService, appConfig, errorHandler, userDao, ticketDraftDao);
  }
}
