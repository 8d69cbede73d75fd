/*
 * Builds LoyaltyCardMainViewModel instances from three repository providers. create stores the
 * providers. Each get() pulls a profile, a coupons and a green rewards repository and passes them
 * to newInstance, which calls the constructor.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

public final class LoyaltyCardMainViewModel_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider couponsRepositoryProvider;
    private final dagger.internal.Provider greenRewardsRepositoryProvider;
    private final dagger.internal.Provider profileRepositoryProvider;

    /**
     * Providers must come in the order profile, coupons, green rewards. The casts in get() fail if
     * they are swapped.
     */
    private LoyaltyCardMainViewModel_Factory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        profileRepositoryProvider = provider;
        couponsRepositoryProvider = provider2;
        greenRewardsRepositoryProvider = provider3;
    }

    @Override
    public LoyaltyCardMainViewModel get() {
        return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CouponsRepository) couponsRepositoryProvider.get(), (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
    }

    public static LoyaltyCardMainViewModel_Factory create(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        return new LoyaltyCardMainViewModel_Factory(provider, provider2, provider3);
    }

    /**
     * Can be called directly with ready repositories, bypassing the providers.
     */
    public static LoyaltyCardMainViewModel newInstance(ProfileRepository profileRepository, CouponsRepository couponsRepository, GreenRewardsRepository greenRewardsRepository) {
        return new LoyaltyCardMainViewModel(profileRepository, couponsRepository, greenRewardsRepository);
    }
}
