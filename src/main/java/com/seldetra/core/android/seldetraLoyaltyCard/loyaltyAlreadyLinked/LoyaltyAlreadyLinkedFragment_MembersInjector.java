/*
 * Fills LoyaltyAlreadyLinkedFragment's uiConfig field with a UIConfig taken from the wrapped
 * provider.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class LoyaltyAlreadyLinkedFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private LoyaltyAlreadyLinkedFragment_MembersInjector(Provider provider) {
        this.uiConfigProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new LoyaltyAlreadyLinkedFragment_MembersInjector(provider);
    }

    /**
     * Static so a caller holding a UIConfig can set the field without a provider; it writes
     * straight to the fragment.
     */
    public static void injectUiConfig(LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment, UIConfig uIConfig) {
        loyaltyAlreadyLinkedFragment.uiConfig = uIConfig;
    }

    public void injectMembers(Object obj) {
        // Untyped entry for the MembersInjector interface; anything other than the fragment fails
        // the cast.
        injectMembers((LoyaltyAlreadyLinkedFragment) obj);
    }

    public void injectMembers(LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment) {
        // Asks the provider for a UIConfig on every injection.
        injectUiConfig(loyaltyAlreadyLinkedFragment, (UIConfig) this.uiConfigProvider.get());
    }
}
