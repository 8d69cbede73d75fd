/*
 * Sets the uiConfig field of an SPAutocompleteFragment. create wraps a provider; every
 * injectMembers call asks that provider for a UIConfig and passes it to the static injectUiConfig,
 * which writes the field.
 */
package com.seldetra.core.android.search.autocomplete;

import com.seldetra.core.android.common.config.UIConfig;

public final class SPAutocompleteFragment_MembersInjector implements dagger.MembersInjector {
    private final dagger.internal.Provider uiConfigProvider;

    private SPAutocompleteFragment_MembersInjector(final dagger.internal.Provider uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }

    public void injectMembers(Object instance) {
        // Untyped entry point; an instance that is not an SPAutocompleteFragment throws
        // ClassCastException.
        injectMembers((SPAutocompleteFragment) instance);
    }

    public void injectMembers(final SPAutocompleteFragment instance) {
        injectUiConfig(instance, (UIConfig) this.uiConfigProvider.get());
    }

    public static dagger.MembersInjector create(final dagger.internal.Provider uiConfigProvider) {
        return new SPAutocompleteFragment_MembersInjector(uiConfigProvider);
    }

    public static void injectUiConfig(final SPAutocompleteFragment instance,
            final UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }
}
