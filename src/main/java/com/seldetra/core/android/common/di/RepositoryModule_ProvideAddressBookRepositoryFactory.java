/*
 * Assembles an AddressBookRepository from three dependencies: the Magento service, the error
 * handler and the country DAO. get() resolves each from its stored provider, casts it to the
 * expected type, and passes all three to the RepositoryModule singleton. The result is
 * null-checked before it is returned. Instances come only from create(), and the static provide
 * method accepts resolved objects directly.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.CountryDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class RepositoryModule_ProvideAddressBookRepositoryFactory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider countryDaoProvider;

  private RepositoryModule_ProvideAddressBookRepositoryFactory(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider, Provider countryDaoProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.countryDaoProvider = countryDaoProvider;
  }

  @Override
  public AddressBookRepository get() {
    // The providers are resolved left to right, service first and country DAO last, each cast from
    // a raw Provider. Each call resolves all three again and builds through the module again.
    return provideAddressBookRepository((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (CountryDao) countryDaoProvider.get());
  }

  /**
   * All parameters share the type Provider, so the compiler cannot catch a swapped order. A mismatch
   * surfaces only as ClassCastException in get().
   */
  public static RepositoryModule_ProvideAddressBookRepositoryFactory create(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider, Provider countryDaoProvider) {
    return new RepositoryModule_ProvideAddressBookRepositoryFactory(magentoServiceProvider, errorHandlerProvider, countryDaoProvider);
  }

  public static AddressBookRepository provideAddressBookRepository(
      MagentoService magentoService, ErrorHandler errorHandler, CountryDao countryDao) {
    AddressBookRepository repository = RepositoryModule.INSTANCE.provideAddressBookRepository(magentoService, errorHandler, countryDao);
    // Throws NullPointerException if RepositoryModule returned null. Callers of get() or of this
    // method therefore never receive a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
