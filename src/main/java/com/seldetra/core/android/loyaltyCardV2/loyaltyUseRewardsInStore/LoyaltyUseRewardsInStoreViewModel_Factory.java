/*
 * Builds LoyaltyUseRewardsInStoreViewModel from a ProfileRepository. create wraps a repository
 * provider in a new factory, and each get asks that provider for a repository, casts it, and
 * constructs a fresh ViewModel through newInstance.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

import dagger.internal.Provider;

import com.seldetra.core.android.profile.repo.ProfileRepository;

public final class LoyaltyUseRewardsInStoreViewModel_Factory implements Provider {
  private final Provider profileRepositoryProvider;

  private LoyaltyUseRewardsInStoreViewModel_Factory(
      Provider profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public LoyaltyUseRewardsInStoreViewModel get() {
    // A provider that yields anything but a ProfileRepository fails here with a
    // ClassCastException.
    return newInstance((ProfileRepository) profileRepositoryProvider.get());
  }

  public static LoyaltyUseRewardsInStoreViewModel_Factory create(
      Provider profileRepositoryProvider) {
    return new LoyaltyUseRewardsInStoreViewModel_Factory(profileRepositoryProvider);
  }

  public static LoyaltyUseRewardsInStoreViewModel newInstance(ProfileRepository profileRepository) {
    return new LoyaltyUseRewardsInStoreViewModel(profileRepository);
  }
}
