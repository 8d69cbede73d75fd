package com.seldetra.core.android.search.search;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;

import pp.c_2;

/**
 * The provider is queried on every injection, not once at creation.
 */
public final class SPSearchFragment_MembersInjector implements a_2
{
    private final c_2 uiConfigProvider;
    
    private SPSearchFragment_MembersInjector(final c_2 uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }
    
    public static a_2 create(final c_2 provider) {
        return new SPSearchFragment_MembersInjector(provider);
    }
    
    /**
     * Assigns the field directly. A null uiConfig is stored as is.
     */
    public static void injectUiConfig(final SPSearchFragment spSearchFragment, final UIConfig uiConfig) {
        spSearchFragment.uiConfig = uiConfig;
    }
    
    /**
     * Any object that is not an SPSearchFragment throws ClassCastException.
     */
    public void injectMembers(final Object o) {
        injectMembers((SPSearchFragment)o);
    }
    
    public void injectMembers(final SPSearchFragment spSearchFragment) {
        injectUiConfig(spSearchFragment, (UIConfig)this.uiConfigProvider.get());
    }
}
