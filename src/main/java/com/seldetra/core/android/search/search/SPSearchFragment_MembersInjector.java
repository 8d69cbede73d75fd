/*
 * Dagger MembersInjector that fills SPSearchFragment.uiConfig from a UIConfig provider. The
 * untyped injectMembers casts and forwards to the typed overload, which asks the provider on every
 * call; injectUiConfig is a static setter usable without an injector.
 */
package com.seldetra.core.android.search.search;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class SPSearchFragment_MembersInjector implements MembersInjector
{
    private final Provider uiConfigProvider;
    
    private SPSearchFragment_MembersInjector(final Provider uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }
    
    public static MembersInjector create(final Provider provider) {
        return new SPSearchFragment_MembersInjector(provider);
    }
    
    public static void injectUiConfig(final SPSearchFragment spSearchFragment, final UIConfig uiConfig) {
        spSearchFragment.uiConfig = uiConfig;
    }
    
    /**
     * Passing anything other than an SPSearchFragment throws ClassCastException.
     */
    public void injectMembers(final Object o) {
        injectMembers((SPSearchFragment)o);
    }
    
    public void injectMembers(final SPSearchFragment spSearchFragment) {
        injectUiConfig(spSearchFragment, (UIConfig)this.uiConfigProvider.get());
    }
}
