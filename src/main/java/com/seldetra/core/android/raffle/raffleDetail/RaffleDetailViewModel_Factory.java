/*
 * Builds a RaffleDetailViewModel from a raffle repository provider and a category repository
 * provider. Each get fetches both repositories from their providers and constructs a new view
 * model, so no instance is cached here. create wraps the providers, while newInstance serves
 * callers that already hold both repositories.
 */
package com.seldetra.core.android.raffle.raffleDetail;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;

import dagger.internal.Provider;

public final class RaffleDetailViewModel_Factory implements Provider {
  private final Provider raffleRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  private RaffleDetailViewModel_Factory(Provider raffleRepositoryProvider,
      Provider categoryRepositoryProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * The raffle repository is fetched before the category repository, and each is cast to its type;
   * a wrong provider fails with ClassCastException.
   */
  @Override
  public RaffleDetailViewModel get() {
    return newInstance((RaffleRepository) raffleRepositoryProvider.get(),
        (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static RaffleDetailViewModel_Factory create(
      Provider raffleRepositoryProvider,
      Provider categoryRepositoryProvider) {
    return new RaffleDetailViewModel_Factory(raffleRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Argument order matches the view model constructor: raffle repository first, category
   * repository second.
   */
  public static RaffleDetailViewModel newInstance(RaffleRepository raffleRepository,
      CategoryRepository categoryRepository) {
    return new RaffleDetailViewModel(raffleRepository, categoryRepository);
  }
}
