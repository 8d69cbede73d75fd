/*
 * Builds LegacyRewardsViewModel from a profile repository. create wraps the repository provider.
 * Each get() takes a value from that provider and passes it to newInstance, which calls the
 * constructor, so every call returns a new view model.
 */
package com.seldetra.core.android.profile.legacyRewards;

import com.seldetra.core.android.profile.repo.ProfileRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LegacyRewardsViewModel_Factory implements Provider<LegacyRewardsViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private LegacyRewardsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public LegacyRewardsViewModel get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static LegacyRewardsViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new LegacyRewardsViewModel_Factory(profileRepositoryProvider);
  }

  // Lets callers that already hold a repository skip the provider.
  public static LegacyRewardsViewModel newInstance(ProfileRepository profileRepository) {
    return new LegacyRewardsViewModel(profileRepository);
  }
}
