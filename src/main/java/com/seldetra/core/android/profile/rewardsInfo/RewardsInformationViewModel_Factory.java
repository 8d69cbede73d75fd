/*
 * Builds RewardsInformationViewModel for Dagger. create stores providers for the profile, category
 * and main repositories, and each get resolves all three and passes them to newInstance, so every
 * get call yields a fresh view model.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import dagger.internal.Provider;

public final class RewardsInformationViewModel_Factory implements Provider {
  private final Provider profileRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  private final Provider mainRepositoryProvider;

  /**
   * Private; create is the only way to obtain a factory.
   */
  private RewardsInformationViewModel_Factory(
      Provider profileRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider mainRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public RewardsInformationViewModel get() {
    // Providers are queried in profile, category, main order, matching the constructor; each
    // untyped result is cast, so a mismatched binding throws ClassCastException.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get(), (MainRepository) mainRepositoryProvider.get());
  }

  public static RewardsInformationViewModel_Factory create(
      Provider profileRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider mainRepositoryProvider) {
    return new RewardsInformationViewModel_Factory(profileRepositoryProvider, categoryRepositoryProvider, mainRepositoryProvider);
  }

  /**
   * Lets callers that already hold the repositories build the view model without providers.
   */
  public static RewardsInformationViewModel newInstance(ProfileRepository profileRepository,
      CategoryRepository categoryRepository, MainRepository mainRepository) {
    return new RewardsInformationViewModel(profileRepository, categoryRepository, mainRepository);
  }
}
