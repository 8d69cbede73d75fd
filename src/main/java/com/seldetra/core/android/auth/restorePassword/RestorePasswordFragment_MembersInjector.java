/*
 * Sets a RestorePasswordFragment's uiConfig and loginConfig fields from two providers, calling get
 * on each provider every time injectMembers runs. The static setters can also be called directly
 * with ready values.
 */
package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class RestorePasswordFragment_MembersInjector implements MembersInjector {
    private final Provider loginConfigProvider;
    private final Provider uiConfigProvider;

    private RestorePasswordFragment_MembersInjector(Provider provider, Provider provider2) {
        // create passes the UI config provider first and the login config provider second.
        // Swapping them would fail the casts in injectMembers.
        this.uiConfigProvider = provider;
        this.loginConfigProvider = provider2;
    }

    public void injectMembers(RestorePasswordFragment restorePasswordFragment) {
        injectUiConfig(restorePasswordFragment, (UIConfig) this.uiConfigProvider.get());
        injectLoginConfig(restorePasswordFragment, (LoginConfig) this.loginConfigProvider.get());
    }

    /**
     * Untyped overload required by MembersInjector. Any argument that is not a
     * RestorePasswordFragment fails the cast.
     */
    public void injectMembers(Object instance) {
        injectMembers((RestorePasswordFragment) instance);
    }

    public static MembersInjector create(Provider provider, Provider provider2) {
        return new RestorePasswordFragment_MembersInjector(provider, provider2);
    }

    public static void injectUiConfig(RestorePasswordFragment restorePasswordFragment, UIConfig uIConfig) {
        restorePasswordFragment.uiConfig = uIConfig;
    }

    public static void injectLoginConfig(RestorePasswordFragment restorePasswordFragment, LoginConfig loginConfig) {
        restorePasswordFragment.loginConfig = loginConfig;
    }
}
