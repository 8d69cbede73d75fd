/*
 * Wraps seven no-argument CheckoutFragment callbacks behind Kotlin's Function0. switchId, fixed at
 * construction, chooses which helper on CheckoutFragment$onCreateView$1$1$1 receives the captured
 * fragment when invoke runs.
 */
package com.seldetra.core.android.checkout;

import kotlin.jvm.functions.Function0;

// invoke()
public final class CheckoutFragmentNoArgLambda implements Function0 {
    public final int switchId;
    public final CheckoutFragment fragment;

    public CheckoutFragmentNoArgLambda(CheckoutFragment fragment, int success) {
        this.switchId = success;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 5 have their own branch, and every other id, 6 included, calls
        // onBillingAddressSelected. To add a case, first give the default's current target an
        // explicit id.
        switch (switchId) {
            case 0:
                return CheckoutFragment$onCreateView$1$1$1.onPickUpStoreSelected(fragment);
            case 1:
                return CheckoutFragment$onCreateView$1$1$1.onPlaceOrder(fragment);
            case 2:
                return CheckoutFragment$onCreateView$1$1$1.onBackPressed(fragment);
            case 3:
                return CheckoutFragment$onCreateView$1$1$1.onUseBillingAsShipping(fragment);
            case 4:
                return CheckoutFragment$onCreateView$1$1$1.onPickupDescriptionClicked(fragment);
            case 5:
                return CheckoutFragment$onCreateView$1$1$1.onLoginRequested(fragment);
            default:
                return CheckoutFragment$onCreateView$1$1$1.onBillingAddressSelected(fragment);
        }
    }
}
