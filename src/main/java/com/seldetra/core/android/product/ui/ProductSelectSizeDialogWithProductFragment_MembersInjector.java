/*
 * Injects the single UIConfig field of ProductSelectSizeDialogWithProductFragment, reading from
 * the provider on each injectMembers call; injectUiConfig can also set the field directly with a
 * ready value.
 */
package com.seldetra.core.android.product.ui;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class ProductSelectSizeDialogWithProductFragment_MembersInjector implements MembersInjector<ProductSelectSizeDialogWithProductFragment> {
    private final Provider<UIConfig> uiConfigProvider;

    private ProductSelectSizeDialogWithProductFragment_MembersInjector(final Provider<UIConfig> uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }

    public static MembersInjector<ProductSelectSizeDialogWithProductFragment> create(final Provider<UIConfig> provider) {
        return new ProductSelectSizeDialogWithProductFragment_MembersInjector(provider);
    }

    /**
     * Assigns the field directly, so it must be visible from this package; a null value is stored
     * as given.
     */
    public static void injectUiConfig(final ProductSelectSizeDialogWithProductFragment productSelectSizeDialogWithProductFragment, final UIConfig uiConfig) {
        productSelectSizeDialogWithProductFragment.uiConfig = uiConfig;
    }

    public void injectMembers(final ProductSelectSizeDialogWithProductFragment productSelectSizeDialogWithProductFragment) {
        injectUiConfig(productSelectSizeDialogWithProductFragment, this.uiConfigProvider.get());
    }
}
