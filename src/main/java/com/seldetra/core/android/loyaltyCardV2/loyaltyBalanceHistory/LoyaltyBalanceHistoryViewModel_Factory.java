/*
 * Builds LoyaltyBalanceHistoryViewModel instances from two repository providers. Each get call
 * pulls one value from each provider and passes them to newInstance, which can also be called
 * directly with repositories already in hand.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import dagger.internal.Provider;

public final class LoyaltyBalanceHistoryViewModel_Factory implements Provider {
    private final Provider categoryRepositoryProvider;
    private final Provider profileRepositoryProvider;

    /**
     * Parameter order is profile first, then category, matching newInstance. Passing the providers
     * to create in the other order would swap them and make the casts in get fail.
     */
    private LoyaltyBalanceHistoryViewModel_Factory(Provider provider, Provider provider2) {
        this.profileRepositoryProvider = provider;
        this.categoryRepositoryProvider = provider2;
    }

    public static LoyaltyBalanceHistoryViewModel_Factory create(Provider provider, Provider provider2) {
        return new LoyaltyBalanceHistoryViewModel_Factory(provider, provider2);
    }

    public static LoyaltyBalanceHistoryViewModel newInstance(ProfileRepository profileRepository, CategoryRepository categoryRepository) {
        return new LoyaltyBalanceHistoryViewModel(profileRepository, categoryRepository);
    }

    @Override
    public LoyaltyBalanceHistoryViewModel get() {
        return newInstance((ProfileRepository) this.profileRepositoryProvider.get(), (CategoryRepository) this.categoryRepositoryProvider.get());
    }
}
