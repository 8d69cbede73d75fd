/*
 * Wires a LoqateRepository from the Loqate client, the app config, the LoqateRetrieveItemDao and
 * the error handler. get() resolves the four stored providers, casts each to its declared type,
 * and calls RepositoryModule. The returned repository is null-checked before use. Construction
 * goes only through create(), and the static provide method takes already-resolved objects.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.addressBook.repo.LoqateRepository;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.loqate.LoqateClient;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class RepositoryModule_ProvideLoqateRepositoryFactory implements Provider {
  private final Provider loqateClientProvider;

  /**
   * Despite its name, this provider must yield a MainAppConfig, because get() casts its result to
   * that type.
   */
  private final Provider appConfigProvider;

  private final Provider loqateRetrieveItemDaoProvider;

  private final Provider errorHandlerProvider;

  private RepositoryModule_ProvideLoqateRepositoryFactory(
      Provider loqateClientProvider, Provider appConfigProvider,
      Provider loqateRetrieveItemDaoProvider,
      Provider errorHandlerProvider) {
    this.loqateClientProvider = loqateClientProvider;
    this.appConfigProvider = appConfigProvider;
    this.loqateRetrieveItemDaoProvider = loqateRetrieveItemDaoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoqateRepository get() {
    // The four dependencies are resolved in constructor order, and each call builds a fresh set of
    // arguments for the module. A provider yielding the wrong type fails here with
    // ClassCastException.
    return provideLoqateRepository((LoqateClient) loqateClientProvider.get(), (MainAppConfig) appConfigProvider.get(), (LoqateRetrieveItemDao) loqateRetrieveItemDaoProvider.get(), (ErrorHandler) errorHandlerProvider.get());
  }

  /**
   * All four parameters are typed Provider, so their order is unchecked at compile time. It must match
   * the constructor: client, config, LoqateRetrieveItemDao, ErrorHandler.
   */
  public static RepositoryModule_ProvideLoqateRepositoryFactory create(
      Provider loqateClientProvider, Provider appConfigProvider,
      Provider loqateRetrieveItemDaoProvider,
      Provider errorHandlerProvider) {
    return new RepositoryModule_ProvideLoqateRepositoryFactory(loqateClientProvider, appConfigProvider, loqateRetrieveItemDaoProvider, errorHandlerProvider);
  }

  public static LoqateRepository provideLoqateRepository(LoqateClient loqateClient,
      MainAppConfig appConfig, LoqateRetrieveItemDao loqateRetrieveItemDao,
      ErrorHandler errorHandler) {
    LoqateRepository repository = RepositoryModule.INSTANCE.provideLoqateRepository(loqateClient, appConfig, loqateRetrieveItemDao, errorHandler);
    // If the module returns null, this throws NullPointerException, so neither get() nor direct
    // callers see a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
