/*
 * Builds RewardsRulesViewModel from a profile, a category and a main repository. create captures
 * the three providers, and get pulls one instance from each in constructor order and hands them to
 * newInstance. newInstance calls the constructor directly, so it can also be used without
 * providers. Each get call constructs a new view model.
 */
package com.seldetra.core.android.profile.rewardsRules;

import dagger.internal.Provider;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

public final class RewardsRulesViewModel_Factory implements Provider<RewardsRulesViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private RewardsRulesViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public RewardsRulesViewModel get() {
    // The providers are queried on every call, so each new view model receives whatever repository
    // instances the providers return at that moment.
    return newInstance(profileRepositoryProvider.get(), categoryRepositoryProvider.get(), mainRepositoryProvider.get());
  }

  public static RewardsRulesViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new RewardsRulesViewModel_Factory(profileRepositoryProvider, categoryRepositoryProvider, mainRepositoryProvider);
  }

  public static RewardsRulesViewModel newInstance(ProfileRepository profileRepository,
      CategoryRepository categoryRepository, MainRepository mainRepository) {
    return new RewardsRulesViewModel(profileRepository, categoryRepository, mainRepository);
  }
}
