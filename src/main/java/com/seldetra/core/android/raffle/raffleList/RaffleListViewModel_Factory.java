package com.seldetra.core.android.raffle.raffleList;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;

import pp.c_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RaffleListViewModel_Factory implements c_2 {
  // Providers are kept unresolved, so each get() asks them afresh.
  private final c_2 raffleRepositoryProvider;

  private final c_2 categoryRepositoryProvider;

  private RaffleListViewModel_Factory(c_2 raffleRepositoryProvider,
      c_2 categoryRepositoryProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  // Each call builds a new RaffleListViewModel. Whether the repositories are shared depends on the
  // providers.
  @Override
  public RaffleListViewModel get() {
    return newInstance((RaffleRepository) raffleRepositoryProvider.get(),
        (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static RaffleListViewModel_Factory create(
      c_2 raffleRepositoryProvider,
      c_2 categoryRepositoryProvider) {
    return new RaffleListViewModel_Factory(raffleRepositoryProvider, categoryRepositoryProvider);
  }

  // Builds the view model from repositories already in hand, without any provider.
  public static RaffleListViewModel newInstance(RaffleRepository raffleRepository,
      CategoryRepository categoryRepository) {
    return new RaffleListViewModel(raffleRepository, categoryRepository);
  }
}
