package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

/**
 * Each get() builds a new LoyaltyCardSharedView.
 */
public final class LoyaltyCardSharedView_Factory implements pp.c_2 {
    private final pp.c_2 couponsRepositoryProvider;
    private final pp.c_2 profileRepositoryProvider;

    /**
     * Argument order is profile, then coupons.
     */
    private LoyaltyCardSharedView_Factory(pp.c_2 provider, pp.c_2 provider2) {
        profileRepositoryProvider = provider;
        couponsRepositoryProvider = provider2;
    }

    @Override
    public LoyaltyCardSharedView get() {
        // Both providers are resolved on every call.
        return newInstance((ProfileRepository) profileRepositoryProvider.get(), (CouponsRepository) couponsRepositoryProvider.get());
    }

    public static LoyaltyCardSharedView_Factory create(pp.c_2 provider, pp.c_2 provider2) {
        return new LoyaltyCardSharedView_Factory(provider, provider2);
    }

    public static LoyaltyCardSharedView newInstance(ProfileRepository profileRepository, CouponsRepository couponsRepository) {
        return new LoyaltyCardSharedView(profileRepository, couponsRepository);
    }
}
