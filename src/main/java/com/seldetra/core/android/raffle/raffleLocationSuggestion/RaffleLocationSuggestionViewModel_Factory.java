package com.seldetra.core.android.raffle.raffleLocationSuggestion;

import com.seldetra.core.android.raffle.repo.RaffleRepository;

import pp.c_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RaffleLocationSuggestionViewModel_Factory implements c_2 {
  // Held as a provider, so the repository is fetched on each get().
  private final c_2 raffleRepositoryProvider;

  private RaffleLocationSuggestionViewModel_Factory(
      c_2 raffleRepositoryProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
  }

  @Override
  public RaffleLocationSuggestionViewModel get() {
    return newInstance((RaffleRepository) raffleRepositoryProvider.get());
  }

  public static RaffleLocationSuggestionViewModel_Factory create(
      c_2 raffleRepositoryProvider) {
    return new RaffleLocationSuggestionViewModel_Factory(raffleRepositoryProvider);
  }

  // Direct construction from a given repository, skipping providers.
  public static RaffleLocationSuggestionViewModel newInstance(RaffleRepository raffleRepository) {
    return new RaffleLocationSuggestionViewModel(raffleRepository);
  }
}
