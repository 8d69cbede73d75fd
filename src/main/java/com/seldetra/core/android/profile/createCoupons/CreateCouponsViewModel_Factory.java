/*
 * Builds CreateCouponsViewModel instances from a profile repository and a coupons repository.
 * create wraps the two providers, because the constructor is private. get() fetches one value from
 * each provider and passes them to newInstance, which calls the view model constructor with
 * profile first, then coupons.
 */
package com.seldetra.core.android.profile.createCoupons;

import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import javax.inject.Provider;

public final class CreateCouponsViewModel_Factory implements Provider<CreateCouponsViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CouponsRepository> couponsRepositoryProvider;

  private CreateCouponsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CouponsRepository> couponsRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
  }

  @Override
  public CreateCouponsViewModel get() {
    // No caching here: each get() returns a new view model built from fresh provider calls.
    return newInstance(profileRepositoryProvider.get(), couponsRepositoryProvider.get());
  }

  public static CreateCouponsViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CouponsRepository> couponsRepositoryProvider) {
    return new CreateCouponsViewModel_Factory(profileRepositoryProvider, couponsRepositoryProvider);
  }

  public static CreateCouponsViewModel newInstance(ProfileRepository profileRepository,
      CouponsRepository couponsRepository) {
    return new CreateCouponsViewModel(profileRepository, couponsRepository);
  }
}
