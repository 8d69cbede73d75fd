package com.seldetra.core.android.base_ui.fragment.products.pickupCheckout;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;

import pp.c_2;

/**
 * Each injectMembers call fetches a UIConfig from the provider again.
 */
public final class PickupCheckoutDialogFragment_MembersInjector implements a_2 {
    private final c_2 uIConfigProvider;

    public void injectMembers(PickupCheckoutDialogFragment instance) {
        injectUIConfig(instance, (UIConfig) this.uIConfigProvider.get());
    }

    private PickupCheckoutDialogFragment_MembersInjector(c_2 uIConfigProvider) {
        this.uIConfigProvider = uIConfigProvider;
    }

    public static a_2 create(c_2 uIConfigProvider) {
        return new PickupCheckoutDialogFragment_MembersInjector(uIConfigProvider);
    }

    /**
     * Untyped entry point; passing anything but a PickupCheckoutDialogFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object pickupCheckoutDialogFragment) {
        injectMembers((PickupCheckoutDialogFragment) pickupCheckoutDialogFragment);
    }

    public static void injectUIConfig(PickupCheckoutDialogFragment instance, UIConfig uIConfig) {
        com.seldetra.core.android.common.config.UIConfig = uIConfig;
    }
}
