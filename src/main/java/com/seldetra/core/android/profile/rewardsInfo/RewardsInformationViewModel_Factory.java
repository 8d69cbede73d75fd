package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import pp.c_2;

/**
 * Supplies a new RewardsInformationViewModel on every get() and keeps no instance.
 */
public final class RewardsInformationViewModel_Factory implements c_2 {
  private final c_2 profileRepositoryProvider;

  private final c_2 categoryRepositoryProvider;

  private final c_2 mainRepositoryProvider;

  private RewardsInformationViewModel_Factory(
      c_2 profileRepositoryProvider,
      c_2 categoryRepositoryProvider,
      c_2 mainRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public RewardsInformationViewModel get() {
    // Providers are read on each call in constructor order. A provider of the wrong type fails at
    // its cast.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get(), (MainRepository) mainRepositoryProvider.get());
  }

  /**
   * All three parameters share one type, so argument order must match the constructor or get()
   * fails at a cast.
   */
  public static RewardsInformationViewModel_Factory create(
      c_2 profileRepositoryProvider,
      c_2 categoryRepositoryProvider,
      c_2 mainRepositoryProvider) {
    return new RewardsInformationViewModel_Factory(profileRepositoryProvider, categoryRepositoryProvider, mainRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready repositories, without reading any provider.
   */
  public static RewardsInformationViewModel newInstance(ProfileRepository profileRepository,
      CategoryRepository categoryRepository, MainRepository mainRepository) {
    return new RewardsInformationViewModel(profileRepository, categoryRepository, mainRepository);
  }
}
