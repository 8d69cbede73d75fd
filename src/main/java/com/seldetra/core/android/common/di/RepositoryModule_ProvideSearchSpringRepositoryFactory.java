/*
 * Assembles a SearchSpringRepository in two steps. First, get() reads a SearchSpringClient, a
 * SearchHistoryDao and a ProductViewedShortDao from the three stored sources. Then the static
 * provideSearchSpringRepository passes them to RepositoryModule.INSTANCE and rejects a null
 * result. The static method can also be called on its own with ready values, skipping the sources.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;
import com.seldetra.core.android.search.repo.SearchSpringRepository;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Builds a SearchSpringRepository from a client, the search history DAO and the viewed-products
 * DAO, each read through a Provider field.
 */
public final class RepositoryModule_ProvideSearchSpringRepositoryFactory implements Provider {
  private final Provider searchSpringClientProvider;

  private final Provider searchHistoryDaoProvider;

  private final Provider viewedShortDaoProvider;

  /**
   * All three parameters share the type Provider, so their order must match get(); a swap compiles but
   * throws ClassCastException at the cast.
   */
  private RepositoryModule_ProvideSearchSpringRepositoryFactory(
      Provider searchSpringClientProvider,
      Provider searchHistoryDaoProvider,
      Provider viewedShortDaoProvider) {
    this.searchSpringClientProvider = searchSpringClientProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.viewedShortDaoProvider = viewedShortDaoProvider;
  }

  @Override
  public SearchSpringRepository get() {
    // The three sources are asked left to right, and a value of the wrong type throws
    // ClassCastException before the module is called.
    return provideSearchSpringRepository((SearchSpringClient) searchSpringClientProvider.get(), (SearchHistoryDao) searchHistoryDaoProvider.get(), (ProductViewedShortDao) viewedShortDaoProvider.get());
  }

  public static RepositoryModule_ProvideSearchSpringRepositoryFactory create(
      Provider searchSpringClientProvider,
      Provider searchHistoryDaoProvider,
      Provider viewedShortDaoProvider) {
    // Keeps the caller's order. No argument is checked for null here, so a null source only fails
    // when get() calls it.
    return new RepositoryModule_ProvideSearchSpringRepositoryFactory(searchSpringClientProvider, searchHistoryDaoProvider, viewedShortDaoProvider);
  }

  public static SearchSpringRepository provideSearchSpringRepository(
      SearchSpringClient searchSpringClient, SearchHistoryDao historyDao,
      ProductViewedShortDao viewedShortDao) {
    SearchSpringRepository searchSpringRepository = RepositoryModule.INSTANCE.provideSearchSpringRepository(searchSpringClient, historyDao, viewedShortDao);
    // Throws NullPointerException if the module gave back null, so a caller never sees a null
    // repository.
    Preconditions.checkNotNullFromProvides(searchSpringRepository);
    return searchSpringRepository;
  }
}
