/*
 * Builds LoyaltyRewardsInformationViewModel from a profile repository and a category repository.
 * get() pulls both from their providers and passes them to newInstance(), which calls the
 * constructor. create() is the only way to get a factory instance.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import dagger.internal.Provider;

public final class LoyaltyRewardsInformationViewModel_Factory implements Provider {
  private final Provider profileRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  private LoyaltyRewardsInformationViewModel_Factory(
      Provider profileRepositoryProvider,
      Provider categoryRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public LoyaltyRewardsInformationViewModel get() {
    // Makes a new view model on every call and fetches the repositories again each time; casts
    // fail if a provider yields the wrong type.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static LoyaltyRewardsInformationViewModel_Factory create(
      Provider profileRepositoryProvider,
      Provider categoryRepositoryProvider) {
    return new LoyaltyRewardsInformationViewModel_Factory(profileRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Skips the providers for callers that already hold the repositories; the argument order must
   * match the view-model constructor.
   */
  public static LoyaltyRewardsInformationViewModel newInstance(ProfileRepository profileRepository,
      CategoryRepository categoryRepository) {
    return new LoyaltyRewardsInformationViewModel(profileRepository, categoryRepository);
  }
}
