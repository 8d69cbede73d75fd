package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import pp.c_2;

/**
 * Each get() resolves both repository providers and returns a new view model instance.
 */
public final class LoyaltyRewardsInformationViewModel_Factory implements c_2 {
  private final c_2 profileRepositoryProvider;

  private final c_2 categoryRepositoryProvider;

  private LoyaltyRewardsInformationViewModel_Factory(
      c_2 profileRepositoryProvider,
      c_2 categoryRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public LoyaltyRewardsInformationViewModel get() {
    // Argument order must match the view model constructor: profile repository, then category
    // repository.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static LoyaltyRewardsInformationViewModel_Factory create(
      c_2 profileRepositoryProvider,
      c_2 categoryRepositoryProvider) {
    return new LoyaltyRewardsInformationViewModel_Factory(profileRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Builds the view model directly from repositories the caller already holds.
   */
  public static LoyaltyRewardsInformationViewModel newInstance(ProfileRepository profileRepository,
      CategoryRepository categoryRepository) {
    return new LoyaltyRewardsInformationViewModel(profileRepository, categoryRepository);
  }
}
