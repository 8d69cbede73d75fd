/*
 * Builds LoyaltyCardSharedView instances from a profile repository provider and a coupons
 * repository provider. get() asks both providers on each call and passes the results to
 * newInstance, which calls the constructor.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

public final class LoyaltyCardSharedView_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider couponsRepositoryProvider;
    private final dagger.internal.Provider profileRepositoryProvider;

    /**
     * Order is profile first, then coupons. Swapped providers only fail later, at the casts in
     * get().
     */
    private LoyaltyCardSharedView_Factory(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        profileRepositoryProvider = provider;
        couponsRepositoryProvider = provider2;
    }

    @Override
    public LoyaltyCardSharedView get() {
        return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CouponsRepository) couponsRepositoryProvider.get());
    }

    public static LoyaltyCardSharedView_Factory create(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        return new LoyaltyCardSharedView_Factory(provider, provider2);
    }

    /**
     * Usable directly when both repositories are already at hand.
     */
    public static LoyaltyCardSharedView newInstance(ProfileRepository profileRepository, CouponsRepository couponsRepository) {
        return new LoyaltyCardSharedView(profileRepository, couponsRepository);
    }
}
