/*
 * Builds CouponsCancelViewModel instances from three repositories. The factory holds one provider
 * per repository and is built through create, because the constructor is private. get() pulls a
 * value from each provider in profile, coupons, category order and passes them to newInstance,
 * which calls the view model constructor. newInstance can also be called directly when the three
 * repositories are already at hand, skipping the providers.
 */
package com.seldetra.core.android.profile.couponsCancel;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import javax.inject.Provider;

public final class CouponsCancelViewModel_Factory implements Provider<CouponsCancelViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CouponsRepository> couponsRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private CouponsCancelViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CouponsCancelViewModel get() {
    // Builds a new view model on every call and keeps none of them, so any reuse must come from
    // whatever holds this factory.
    return newInstance(profileRepositoryProvider.get(), couponsRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static CouponsCancelViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CouponsCancelViewModel_Factory(profileRepositoryProvider, couponsRepositoryProvider, categoryRepositoryProvider);
  }

  public static CouponsCancelViewModel newInstance(ProfileRepository profileRepository,
      CouponsRepository couponsRepository, CategoryRepository categoryRepository) {
    return new CouponsCancelViewModel(profileRepository, couponsRepository, categoryRepository);
  }
}
