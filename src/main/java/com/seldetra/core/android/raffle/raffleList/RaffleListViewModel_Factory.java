/*
 * Dagger factory for RaffleListViewModel. It holds providers for the raffle and category
 * repositories and builds a new view model from their current values each time get is called.
 */
package com.seldetra.core.android.raffle.raffleList;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RaffleListViewModel_Factory implements Provider {
  private final Provider raffleRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  private RaffleListViewModel_Factory(Provider raffleRepositoryProvider,
      Provider categoryRepositoryProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public RaffleListViewModel get() {
    // Each get call pulls both repositories from their providers, raffle first, and then hands
    // them to newInstance.
    return newInstance((RaffleRepository) raffleRepositoryProvider.get(),
        (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static RaffleListViewModel_Factory create(
      Provider raffleRepositoryProvider,
      Provider categoryRepositoryProvider) {
    return new RaffleListViewModel_Factory(raffleRepositoryProvider, categoryRepositoryProvider);
  }

  // Constructs the view model directly from the given repositories, so callers that already hold
  // instances can skip the providers.
  public static RaffleListViewModel newInstance(RaffleRepository raffleRepository,
      CategoryRepository categoryRepository) {
    return new RaffleListViewModel(raffleRepository, categoryRepository);
  }
}
