/*
 * Fills the uiConfig field of SPCatalogDetailFragment from one provider: injectMembers calls get()
 * on each injection and assigns the result through the static injectUiConfig.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SPCatalogDetailFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private SPCatalogDetailFragment_MembersInjector(final Provider uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }

    public static MembersInjector create(final Provider provider) {
        return new SPCatalogDetailFragment_MembersInjector(provider);
    }

    public static void injectUiConfig(final SPCatalogDetailFragment spCatalogDetailFragment, final UIConfig uiConfig) {
        // Writes the field directly, so uiConfig has to stay non-private and visible from this
        // package.
        spCatalogDetailFragment.uiConfig = uiConfig;
    }

    public void injectMembers(final Object instance) {
        // Untyped bridge; an instance that is not an SPCatalogDetailFragment throws
        // ClassCastException.
        injectMembers((SPCatalogDetailFragment) instance);
    }

    public void injectMembers(final SPCatalogDetailFragment spCatalogDetailFragment) {
        injectUiConfig(spCatalogDetailFragment, (UIConfig) this.uiConfigProvider.get());
    }
}
