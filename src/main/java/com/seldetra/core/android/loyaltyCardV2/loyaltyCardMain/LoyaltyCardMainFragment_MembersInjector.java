/*
 * Fills the UIConfig, rewardsConfig and eventBus fields of a LoyaltyCardMainFragment from three
 * providers. create takes the providers in the order UI config, rewards config, event bus.
 * injectMembers asks every provider on each call and writes the values through the static setters,
 * which can also be used on their own.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

public final class LoyaltyCardMainFragment_MembersInjector implements dagger.MembersInjector {
    private final dagger.internal.Provider eventBusProvider;
    private final dagger.internal.Provider rewardsConfigProvider;
    private final dagger.internal.Provider uIConfigProvider;

    /**
     * Untyped entry point. Any argument that is not a LoyaltyCardMainFragment throws
     * ClassCastException at the cast.
     */
    public void injectMembers(Object loyaltyCardMainFragment) {
        injectMembers((LoyaltyCardMainFragment) loyaltyCardMainFragment);
    }

    /**
     * Parameter order matters here. Swapped providers are not caught at construction and only fail
     * with ClassCastException when injectMembers casts their values.
     */
    private LoyaltyCardMainFragment_MembersInjector(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        uIConfigProvider = provider;
        rewardsConfigProvider = provider2;
        eventBusProvider = provider3;
    }

    public static dagger.MembersInjector create(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        return new LoyaltyCardMainFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * A provider that throws leaves the fields after it unset. For example, a failing rewards
     * provider leaves eventBus untouched.
     */
    public void injectMembers(LoyaltyCardMainFragment loyaltyCardMainFragment) {
        injectUIConfig(loyaltyCardMainFragment, (UIConfig) uIConfigProvider.get());
        injectRewardsConfig(loyaltyCardMainFragment, (RewardsConfig) rewardsConfigProvider.get());
        injectEventBus(loyaltyCardMainFragment, (LoyaltyEventBus) eventBusProvider.get());
    }

    public static void injectUIConfig(LoyaltyCardMainFragment loyaltyCardMainFragment, UIConfig uIConfig) {
        loyaltyCardMainFragment.UIConfig = uIConfig;
    }

    public static void injectRewardsConfig(LoyaltyCardMainFragment loyaltyCardMainFragment, RewardsConfig rewardsConfig) {
        loyaltyCardMainFragment.rewardsConfig = rewardsConfig;
    }

    public static void injectEventBus(LoyaltyCardMainFragment loyaltyCardMainFragment, LoyaltyEventBus loyaltyEventBus) {
        loyaltyCardMainFragment.eventBus = loyaltyEventBus;
    }
}
