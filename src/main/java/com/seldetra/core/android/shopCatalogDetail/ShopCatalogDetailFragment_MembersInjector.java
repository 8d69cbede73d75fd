/*
 * Sets the fragment's uiConfig field: injectMembers casts the instance, pulls a UIConfig from the
 * provider and assigns it through the static injectUiConfig.
 */
package com.seldetra.core.android.shopCatalogDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class ShopCatalogDetailFragment_MembersInjector implements MembersInjector {
    /**
     * get is called on every injectMembers call, so whether fragments share one UIConfig depends
     * on this provider.
     */
    private final Provider uiConfigProvider;

    private ShopCatalogDetailFragment_MembersInjector(Provider provider) {
        this.uiConfigProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new ShopCatalogDetailFragment_MembersInjector(provider);
    }

    public static void injectUiConfig(ShopCatalogDetailFragment shopCatalogDetailFragment, UIConfig uIConfig) {
        shopCatalogDetailFragment.uiConfig = uIConfig;
    }

    /**
     * Untyped entry point; an argument that is not a ShopCatalogDetailFragment fails with
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ShopCatalogDetailFragment) instance);
    }

    public void injectMembers(ShopCatalogDetailFragment shopCatalogDetailFragment) {
        injectUiConfig(
                shopCatalogDetailFragment,
                (UIConfig) this.uiConfigProvider.get()
        );
    }
}
