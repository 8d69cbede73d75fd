/*
 * Fills the fragment's UIConfig field from a provider. Each injectMembers call fetches a fresh
 * value from the provider and assigns it through the static injectUIConfig, which other callers
 * can also use to set the field directly.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyBalanceHistoryFragment_MembersInjector implements MembersInjector {
    private final Provider uIConfigProvider;

    private LoyaltyBalanceHistoryFragment_MembersInjector(Provider provider) {
        this.uIConfigProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new LoyaltyBalanceHistoryFragment_MembersInjector(provider);
    }

    public static void injectUIConfig(LoyaltyBalanceHistoryFragment loyaltyBalanceHistoryFragment, UIConfig uIConfig) {
        loyaltyBalanceHistoryFragment.UIConfig = uIConfig;
    }

    /**
     * Untyped bridge for the MembersInjector interface; an argument that is not this fragment
     * fails the cast.
     */
    public void injectMembers(Object instance) {
        injectMembers((LoyaltyBalanceHistoryFragment) instance);
    }

    public void injectMembers(LoyaltyBalanceHistoryFragment loyaltyBalanceHistoryFragment) {
        injectUIConfig(loyaltyBalanceHistoryFragment, (UIConfig) this.uIConfigProvider.get());
    }
}
