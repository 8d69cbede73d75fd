/*
 * Injection entry point that Hilt_PickupCheckoutDialogFragment.inject calls on its component.
 */
package com.seldetra.core.android.base_ui.fragment.products.pickupCheckout;

public interface PickupCheckoutDialogFragment_GeneratedInjector {
    void injectPickupCheckoutDialogFragment(PickupCheckoutDialogFragment pickupCheckoutDialogFragment);
}
