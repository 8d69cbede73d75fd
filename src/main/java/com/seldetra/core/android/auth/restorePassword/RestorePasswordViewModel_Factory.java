package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.auth.LoginRepository;

import pp.c_2;

public final class RestorePasswordViewModel_Factory implements c_2 {
    private final c_2 loginRepositoryProvider;

    /**
     * Private; get instances through create.
     */
    private RestorePasswordViewModel_Factory(c_2 provider) {
        this.loginRepositoryProvider = provider;
    }

    @Override
    public RestorePasswordViewModel get() {
        // Builds a new RestorePasswordViewModel on each call, with the repository fetched from the
        // provider at that moment.
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }

    public static RestorePasswordViewModel_Factory create(c_2 provider) {
        return new RestorePasswordViewModel_Factory(provider);
    }

    public static RestorePasswordViewModel newInstance(LoginRepository loginRepository) {
        return new RestorePasswordViewModel(loginRepository);
    }
}
