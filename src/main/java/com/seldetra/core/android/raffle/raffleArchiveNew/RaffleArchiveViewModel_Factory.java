package com.seldetra.core.android.raffle.raffleArchiveNew;

import com.seldetra.core.android.raffle.repo.RaffleRepository;

import pp.c_2;

/**
 * Builds a new view model on every get(). Whether the repository is shared depends on the
 * provider's own scope.
 */
public final class RaffleArchiveViewModel_Factory implements c_2 {
  private final c_2 raffleRepositoryProvider;

  private RaffleArchiveViewModel_Factory(c_2 raffleRepositoryProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
  }

  @Override
  public RaffleArchiveViewModel get() {
    return newInstance((RaffleRepository) raffleRepositoryProvider.get());
  }

  public static RaffleArchiveViewModel_Factory create(
      c_2 raffleRepositoryProvider) {
    return new RaffleArchiveViewModel_Factory(raffleRepositoryProvider);
  }

  public static RaffleArchiveViewModel newInstance(RaffleRepository raffleRepository) {
    return new RaffleArchiveViewModel(raffleRepository);
  }
}
