/*
 * Builds a LoginViewModel on request. get asks the stored provider for a MainRepository and hands
 * it to newInstance, which constructs a new view model on every call.
 */
package com.seldetra.core.android.auth.loginActivity;

import com.seldetra.core.android.main.MainRepository;

import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Provider {
    private final Provider mainRepositoryProvider;

    private LoginViewModel_Factory(Provider provider) {
        this.mainRepositoryProvider = provider;
    }

    @Override
    public LoginViewModel get() {
        // The provider must supply a MainRepository, or this cast throws.
        return newInstance((MainRepository) this.mainRepositoryProvider.get());
    }

    public static LoginViewModel_Factory create(Provider provider) {
        return new LoginViewModel_Factory(provider);
    }

    public static LoginViewModel newInstance(MainRepository mainRepository) {
        return new LoginViewModel(mainRepository);
    }
}
