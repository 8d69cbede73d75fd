/*
 * Builds a RaffleArchiveViewModel from a repository provider. get asks the provider each time and
 * constructs a new view model on every call.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

import com.seldetra.core.android.raffle.repo.RaffleRepository;

import dagger.internal.Provider;

public final class RaffleArchiveViewModel_Factory implements Provider {
  private final Provider raffleRepositoryProvider;

  private RaffleArchiveViewModel_Factory(Provider raffleRepositoryProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
  }

  @Override
  public RaffleArchiveViewModel get() {
    return newInstance((RaffleRepository) raffleRepositoryProvider.get());
  }

  public static RaffleArchiveViewModel_Factory create(
      Provider raffleRepositoryProvider) {
    return new RaffleArchiveViewModel_Factory(raffleRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; the provider is skipped.
   */
  public static RaffleArchiveViewModel newInstance(RaffleRepository raffleRepository) {
    return new RaffleArchiveViewModel(raffleRepository);
  }
}
