package com.seldetra.core.android.raffle.raffleDetail;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;

import pp.c_2;

/**
 * Each get() builds a new view model from freshly queried providers. raffleRepository is fetched
 * before categoryRepository, and sharing depends on each provider's scope.
 */
public final class RaffleDetailViewModel_Factory implements c_2 {
  private final c_2 raffleRepositoryProvider;

  private final c_2 categoryRepositoryProvider;

  private RaffleDetailViewModel_Factory(c_2 raffleRepositoryProvider,
      c_2 categoryRepositoryProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public RaffleDetailViewModel get() {
    return newInstance((RaffleRepository) raffleRepositoryProvider.get(),
        (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static RaffleDetailViewModel_Factory create(
      c_2 raffleRepositoryProvider,
      c_2 categoryRepositoryProvider) {
    return new RaffleDetailViewModel_Factory(raffleRepositoryProvider, categoryRepositoryProvider);
  }

  public static RaffleDetailViewModel newInstance(RaffleRepository raffleRepository,
      CategoryRepository categoryRepository) {
    return new RaffleDetailViewModel(raffleRepository, categoryRepository);
  }
}
