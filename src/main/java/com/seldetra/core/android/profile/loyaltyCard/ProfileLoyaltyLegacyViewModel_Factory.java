/*
 * Builds ProfileLoyaltyLegacyViewModel instances for Dagger. The factory holds three providers,
 * and each get() asks every one of them for a value, casts each to its repository type and passes
 * the profile, coupons and green rewards repositories to newInstance in that order. The static
 * create and newInstance methods build the factory or the view model without going through get().
 */
package com.seldetra.core.android.profile.loyaltyCard;

import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * The providers are raw types, so the casts in get() are unchecked; these warnings are suppressed
 * for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileLoyaltyLegacyViewModel_Factory implements Factory {
  private final Provider profileRepositoryProvider;

  private final Provider couponsRepositoryProvider;

  private final Provider greenRewardsRepositoryProvider;

  public ProfileLoyaltyLegacyViewModel_Factory(Provider profileRepositoryProvider,
      Provider couponsRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public ProfileLoyaltyLegacyViewModel get() {
    // A provider bound to the wrong type fails here with ClassCastException, not when the factory
    // is constructed.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CouponsRepository) couponsRepositoryProvider.get(), (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static ProfileLoyaltyLegacyViewModel_Factory create(
      Provider profileRepositoryProvider,
      Provider couponsRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    return new ProfileLoyaltyLegacyViewModel_Factory(profileRepositoryProvider, couponsRepositoryProvider, greenRewardsRepositoryProvider);
  }

  public static ProfileLoyaltyLegacyViewModel newInstance(ProfileRepository profileRepository,
      CouponsRepository couponsRepository, GreenRewardsRepository greenRewardsRepository) {
    return new ProfileLoyaltyLegacyViewModel(profileRepository, couponsRepository, greenRewardsRepository);
  }
}
