package com.seldetra.core.android.common.di;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.CountryDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Builds an AddressBookRepository from three providers. Each get() fetches all three anew, left to
 * right: MagentoService, ErrorHandler, CountryDao.
 */
public final class RepositoryModule_ProvideAddressBookRepositoryFactory implements c_2 {
  private final c_2 magentoServiceProvider;

  private final c_2 errorHandlerProvider;

  private final c_2 countryDaoProvider;

  private RepositoryModule_ProvideAddressBookRepositoryFactory(
      c_2 magentoServiceProvider,
      c_2 errorHandlerProvider, c_2 countryDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.countryDaoProvider = countryDaoProvider;
  }

  @Override
  public AddressBookRepository get() {
    return provideAddressBookRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (CountryDao) countryDaoProvider.get());
  }

  /**
   * All parameters share the type c_2, so the compiler cannot catch a swapped order. A mismatch
   * surfaces only as ClassCastException in get().
   */
  public static RepositoryModule_ProvideAddressBookRepositoryFactory create(
      c_2 magentoServiceProvider,
      c_2 errorHandlerProvider, c_2 countryDaoProvider) {
    return new RepositoryModule_ProvideAddressBookRepositoryFactory(magentoServiceProvider, errorHandlerProvider, countryDaoProvider);
  }

  public static AddressBookRepository provideAddressBookRepository(
      MagentoService magentoService, ErrorHandler errorHandler, CountryDao countryDao) {
    AddressBookRepository repository = RepositoryModule.INSTANCE.provideAddressBookRepository(magentoService, errorHandler, countryDao);
    b9_2.b(repository);
    return repository;
  }
}
