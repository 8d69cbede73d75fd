/*
 * Fills the two injectable fields of AddToCartProgressDialog: injectMembers pulls a UIConfig and a
 * CartEventBus from their providers and assigns them through the static setters. The setters can
 * also be called on their own with ready values.
 */
package com.seldetra.core.android.product.ui;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class AddToCartProgressDialog_MembersInjector implements MembersInjector<AddToCartProgressDialog> {
    private final Provider<CartEventBus> cartEventBusProvider;
    private final Provider<UIConfig> uiConfigProvider;

    /**
     * Takes the UI config provider first, matching create; the two providers differ in type, so
     * swapping them at a call site does not compile.
     */
    private AddToCartProgressDialog_MembersInjector(final Provider<UIConfig> uiConfigProvider, final Provider<CartEventBus> cartEventBusProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.cartEventBusProvider = cartEventBusProvider;
    }

    public static MembersInjector<AddToCartProgressDialog> create(final Provider<UIConfig> provider, final Provider<CartEventBus> provider2) {
        return new AddToCartProgressDialog_MembersInjector(provider, provider2);
    }

    public static void injectCartEventBus(final AddToCartProgressDialog addToCartProgressDialog, final CartEventBus cartEventBus) {
        addToCartProgressDialog.cartEventBus = cartEventBus;
    }

    public static void injectUiConfig(final AddToCartProgressDialog addToCartProgressDialog, final UIConfig uiConfig) {
        addToCartProgressDialog.uiConfig = uiConfig;
    }

    public void injectMembers(final AddToCartProgressDialog addToCartProgressDialog) {
        // The UI config is assigned before the event bus; each get may or may not return a new
        // object, depending on the provider's scope.
        injectUiConfig(addToCartProgressDialog, this.uiConfigProvider.get());
        injectCartEventBus(addToCartProgressDialog, this.cartEventBusProvider.get());
    }
}
