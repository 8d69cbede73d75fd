/*
 * Dagger provider that builds a new LoyaltyAlreadyLinkedViewModel on every get, taking its
 * LoginRepository from the wrapped provider.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

import com.seldetra.core.android.auth.LoginRepository;

import dagger.internal.Provider;

public final class LoyaltyAlreadyLinkedViewModel_Factory implements Provider {
    private final Provider loginRepositoryProvider;

    private LoyaltyAlreadyLinkedViewModel_Factory(Provider provider) {
        this.loginRepositoryProvider = provider;
    }

    public static LoyaltyAlreadyLinkedViewModel_Factory create(Provider provider) {
        return new LoyaltyAlreadyLinkedViewModel_Factory(provider);
    }

    /**
     * Static so callers holding a repository can build the view model without a provider.
     */
    public static LoyaltyAlreadyLinkedViewModel newInstance(LoginRepository loginRepository) {
        return new LoyaltyAlreadyLinkedViewModel(loginRepository);
    }

    @Override
    public LoyaltyAlreadyLinkedViewModel get() {
        // The repository provider is queried on each call and its result cast to LoginRepository.
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }
}
