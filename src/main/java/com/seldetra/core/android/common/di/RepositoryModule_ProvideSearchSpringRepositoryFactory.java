package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;
import com.seldetra.core.android.search.repo.SearchSpringRepository;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Builds a SearchSpringRepository from a client, the search history DAO and the viewed-products
 * DAO, each read through a c_2 field.
 */
public final class RepositoryModule_ProvideSearchSpringRepositoryFactory implements c_2 {
  private final c_2 searchSpringClientProvider;

  private final c_2 searchHistoryDaoProvider;

  private final c_2 viewedShortDaoProvider;

  /**
   * All three parameters share the type c_2, so their order must match get(); a swap compiles but
   * throws ClassCastException at the cast.
   */
  private RepositoryModule_ProvideSearchSpringRepositoryFactory(
      c_2 searchSpringClientProvider,
      c_2 searchHistoryDaoProvider,
      c_2 viewedShortDaoProvider) {
    this.searchSpringClientProvider = searchSpringClientProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.viewedShortDaoProvider = viewedShortDaoProvider;
  }

  @Override
  public SearchSpringRepository get() {
    // Sources are asked left to right and again on every call; no result is kept.
    return provideSearchSpringRepository((SearchSpringClient) searchSpringClientProvider.get(), (SearchHistoryDao) searchHistoryDaoProvider.get(), (ProductViewedShortDao) viewedShortDaoProvider.get());
  }

  public static RepositoryModule_ProvideSearchSpringRepositoryFactory create(
      c_2 searchSpringClientProvider,
      c_2 searchHistoryDaoProvider,
      c_2 viewedShortDaoProvider) {
    return new RepositoryModule_ProvideSearchSpringRepositoryFactory(searchSpringClientProvider, searchHistoryDaoProvider, viewedShortDaoProvider);
  }

  public static SearchSpringRepository provideSearchSpringRepository(
      SearchSpringClient searchSpringClient, SearchHistoryDao historyDao,
      ProductViewedShortDao viewedShortDao) {
    SearchSpringRepository searchSpringRepository = RepositoryModule.INSTANCE.provideSearchSpringRepository(searchSpringClient, historyDao, viewedShortDao);
    b9_2.b(searchSpringRepository);
    return searchSpringRepository;
  }
}
