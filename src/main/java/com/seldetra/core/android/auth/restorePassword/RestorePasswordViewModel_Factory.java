/*
 * Creates RestorePasswordViewModel instances. get pulls a LoginRepository from the stored
 * provider, and newInstance builds a new view model around it on every call.
 */
package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.auth.LoginRepository;

import dagger.internal.Provider;

public final class RestorePasswordViewModel_Factory implements Provider {
    /**
     * Must supply a LoginRepository, since get casts its result to that type.
     */
    private final Provider loginRepositoryProvider;

    private RestorePasswordViewModel_Factory(Provider provider) {
        this.loginRepositoryProvider = provider;
    }

    @Override
    public RestorePasswordViewModel get() {
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }

    public static RestorePasswordViewModel_Factory create(Provider provider) {
        return new RestorePasswordViewModel_Factory(provider);
    }

    public static RestorePasswordViewModel newInstance(LoginRepository loginRepository) {
        return new RestorePasswordViewModel(loginRepository);
    }
}
