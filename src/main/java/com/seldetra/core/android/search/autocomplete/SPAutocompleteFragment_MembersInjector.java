package com.seldetra.core.android.search.autocomplete;

import com.seldetra.core.android.common.config.UIConfig;

public final class SPAutocompleteFragment_MembersInjector implements ep.a_2 {
    private final pp.c_2 uiConfigProvider;

    private SPAutocompleteFragment_MembersInjector(final pp.c_2 uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }

    /**
     * Untyped entry point. Any instance that is not a SPAutocompleteFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((SPAutocompleteFragment) instance);
    }

    public void injectMembers(final SPAutocompleteFragment instance) {
        // A UIConfig is fetched from the provider on each injection.
        injectUiConfig(instance, (UIConfig) this.uiConfigProvider.get());
    }

    public static ep.a_2 create(final pp.c_2 uiConfigProvider) {
        return new SPAutocompleteFragment_MembersInjector(uiConfigProvider);
    }

    public static void injectUiConfig(final SPAutocompleteFragment instance,
            final UIConfig uiConfig) {
        // Direct field write, so uiConfig must not be private.
        instance.uiConfig = uiConfig;
    }
}
