/*
 * Builds AddressBookRepository objects for dependency injection. create stores three providers,
 * and each get call pulls a MagentoService, an ErrorHandler and a CountryDao from them. It then
 * passes them to newInstance, which calls the repository constructor. Whether those dependencies
 * are shared or fresh on each call is decided by the providers passed in, not here.
 */
package com.seldetra.core.android.addressBook.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.CountryDao;

import dagger.internal.Provider;

public final class AddressBookRepository_Factory implements Provider<AddressBookRepository> {
  private final Provider<MagentoService> magentoServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private AddressBookRepository_Factory(Provider<MagentoService> magentoServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<CountryDao> countryDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.countryDaoProvider = countryDaoProvider;
  }

  @Override
  public AddressBookRepository get() {
    // The providers are resolved at call time rather than when the factory is created, so each get
    // looks its dependencies up again.
    return newInstance(magentoServiceProvider.get(), errorHandlerProvider.get(), countryDaoProvider.get());
  }

  public static AddressBookRepository_Factory create(
      Provider<MagentoService> magentoServiceProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<CountryDao> countryDaoProvider) {
    return new AddressBookRepository_Factory(magentoServiceProvider, errorHandlerProvider, countryDaoProvider);
  }

  public static AddressBookRepository newInstance(MagentoService magentoService,
      ErrorHandler errorHandler, CountryDao countryDao) {
    return new AddressBookRepository(magentoService, errorHandler, countryDao);
  }
}
