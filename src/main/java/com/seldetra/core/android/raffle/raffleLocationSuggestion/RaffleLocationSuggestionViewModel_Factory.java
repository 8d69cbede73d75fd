/*
 * Dagger factory for RaffleLocationSuggestionViewModel. It keeps a provider of RaffleRepository
 * and builds a new view model from that provider's value on each get.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion;

import com.seldetra.core.android.raffle.repo.RaffleRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RaffleLocationSuggestionViewModel_Factory implements Provider {
  private final Provider raffleRepositoryProvider;

  private RaffleLocationSuggestionViewModel_Factory(
      Provider raffleRepositoryProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
  }

  @Override
  public RaffleLocationSuggestionViewModel get() {
    return newInstance((RaffleRepository) raffleRepositoryProvider.get());
  }

  public static RaffleLocationSuggestionViewModel_Factory create(
      Provider raffleRepositoryProvider) {
    // This is the only way to construct the factory, because the constructor is private.
    return new RaffleLocationSuggestionViewModel_Factory(raffleRepositoryProvider);
  }

  // Builds the view model from an existing repository without going through the provider.
  public static RaffleLocationSuggestionViewModel newInstance(RaffleRepository raffleRepository) {
    return new RaffleLocationSuggestionViewModel(raffleRepository);
  }
}
