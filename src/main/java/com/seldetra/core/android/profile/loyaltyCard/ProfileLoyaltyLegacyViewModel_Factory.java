package com.seldetra.core.android.profile.loyaltyCard;

import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import h9.c_2;

import ia.a_2;

/**
 * Providers are raw types, so a wrong type surfaces only at runtime as a ClassCastException from
 * the casts in get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileLoyaltyLegacyViewModel_Factory implements c_2 {
  private final a_2 profileRepositoryProvider;

  private final a_2 couponsRepositoryProvider;

  private final a_2 greenRewardsRepositoryProvider;

  public ProfileLoyaltyLegacyViewModel_Factory(a_2 profileRepositoryProvider,
      a_2 couponsRepositoryProvider,
      a_2 greenRewardsRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public ProfileLoyaltyLegacyViewModel get() {
    // Each get() builds a new view model, taking the three repositories from their providers in
    // constructor order.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CouponsRepository) couponsRepositoryProvider.get(), (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static ProfileLoyaltyLegacyViewModel_Factory create(
      a_2 profileRepositoryProvider,
      a_2 couponsRepositoryProvider,
      a_2 greenRewardsRepositoryProvider) {
    return new ProfileLoyaltyLegacyViewModel_Factory(profileRepositoryProvider, couponsRepositoryProvider, greenRewardsRepositoryProvider);
  }

  // Static path without providers; the arguments go straight to the constructor in the same order.
  public static ProfileLoyaltyLegacyViewModel newInstance(ProfileRepository profileRepository,
      CouponsRepository couponsRepository, GreenRewardsRepository greenRewardsRepository) {
    return new ProfileLoyaltyLegacyViewModel(profileRepository, couponsRepository, greenRewardsRepository);
  }
}
