/*
 * Fills the UIConfig field of a PickupCheckoutDialogFragment. create wraps a provider,
 * injectMembers takes one value from it per call, and the static injectUIConfig writes that value
 * straight into the field.
 */
package com.seldetra.core.android.base_ui.fragment.products.pickupCheckout;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class PickupCheckoutDialogFragment_MembersInjector implements MembersInjector {
    private final Provider uIConfigProvider;

    public void injectMembers(PickupCheckoutDialogFragment instance) {
        // get() runs on every call; whether instances share one UIConfig depends on how the
        // provider is scoped.
        injectUIConfig(instance, (UIConfig) this.uIConfigProvider.get());
    }

    private PickupCheckoutDialogFragment_MembersInjector(Provider uIConfigProvider) {
        this.uIConfigProvider = uIConfigProvider;
    }

    public static MembersInjector create(Provider uIConfigProvider) {
        return new PickupCheckoutDialogFragment_MembersInjector(uIConfigProvider);
    }

    /**
     * Untyped overload required by the raw MembersInjector; a non-fragment argument fails the cast
     * with ClassCastException.
     */
    public void injectMembers(Object pickupCheckoutDialogFragment) {
        injectMembers((PickupCheckoutDialogFragment) pickupCheckoutDialogFragment);
    }

    public static void injectUIConfig(PickupCheckoutDialogFragment instance, UIConfig uIConfig) {
        instance.UIConfig = uIConfig;
    }
}
