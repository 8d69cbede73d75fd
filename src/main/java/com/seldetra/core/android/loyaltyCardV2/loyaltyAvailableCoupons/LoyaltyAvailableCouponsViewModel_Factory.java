/*
 * Dagger provider that builds LoyaltyAvailableCouponsViewModel from the coupons, profile and
 * category repositories. get pulls one value from each stored provider, in that order, and passes
 * them to newInstance, so every call yields a new ViewModel. create wraps the providers, and
 * newInstance builds a ViewModel directly from ready repositories.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import dagger.internal.Provider;

public final class LoyaltyAvailableCouponsViewModel_Factory implements Provider<LoyaltyAvailableCouponsViewModel> {
  private final Provider<CouponsRepository> couponsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private LoyaltyAvailableCouponsViewModel_Factory(
      Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public LoyaltyAvailableCouponsViewModel get() {
    // The providers are queried on each get call, so their own scoping decides whether
    // repositories are shared between ViewModels.
    return newInstance(couponsRepositoryProvider.get(), profileRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private.
   */
  public static LoyaltyAvailableCouponsViewModel_Factory create(
      Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new LoyaltyAvailableCouponsViewModel_Factory(couponsRepositoryProvider, profileRepositoryProvider, categoryRepositoryProvider);
  }

  public static LoyaltyAvailableCouponsViewModel newInstance(CouponsRepository couponsRepository,
      ProfileRepository profileRepository, CategoryRepository categoryRepository) {
    return new LoyaltyAvailableCouponsViewModel(couponsRepository, profileRepository, categoryRepository);
  }
}
