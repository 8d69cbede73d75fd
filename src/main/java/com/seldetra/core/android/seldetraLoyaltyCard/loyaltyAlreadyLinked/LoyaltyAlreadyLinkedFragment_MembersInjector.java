package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

import com.seldetra.core.android.common.config.UIConfig;

import providers.ValueProvider;

import injection.FieldInjector;

/**
 * Sets the fragment's uiConfig field. Each injectMembers call fetches a fresh value from the
 * provider.
 */
public final class LoyaltyAlreadyLinkedFragment_MembersInjector implements FieldInjector {
    private final ValueProvider uiConfigProvider;

    private LoyaltyAlreadyLinkedFragment_MembersInjector(ValueProvider provider) {
        this.uiConfigProvider = provider;
    }

    public static FieldInjector create(ValueProvider provider) {
        return new LoyaltyAlreadyLinkedFragment_MembersInjector(provider);
    }

    public static void injectUiConfig(LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment, UIConfig uIConfig) {
        loyaltyAlreadyLinkedFragment.uiConfig = uIConfig;
    }

    /**
     * Untyped entry point: any argument that is not a LoyaltyAlreadyLinkedFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((LoyaltyAlreadyLinkedFragment) obj);
    }

    public void injectMembers(LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment) {
        injectUiConfig(loyaltyAlreadyLinkedFragment, (UIConfig) this.uiConfigProvider.get());
    }
}
