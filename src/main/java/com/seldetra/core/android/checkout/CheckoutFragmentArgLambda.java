/*
 * Turns one dispatcher class into seventeen one-argument callbacks for CheckoutFragment. Each
 * instance holds the fragment and a switchId, and invoke casts the argument to the type its branch
 * expects before passing it, with the fragment first, to a static helper. Ids 0 to 7 go to helpers
 * on CheckoutFragment$onCreateView$1$1$1 and the rest go to static methods on CheckoutFragment
 * itself.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;

import java.util.List;

import kotlin.jvm.functions.Function1;

// invoke(T)
public final class CheckoutFragmentArgLambda implements Function1 {
    /**
     * Fixed at construction. Values 0 to 15 each select their own branch, and every other value
     * selects reloadCartTotalOnShipping.
     */
    public final int switchId;
    /**
     * Every branch receives this as its first argument, so the fragment stays referenced for as
     * long as the callback is held.
     */
    public final CheckoutFragment fragment;

    public CheckoutFragmentArgLambda(CheckoutFragment fragment, int success) {
        this.switchId = success;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object argument) {
        // The cast must match what the caller passes. For example, id 2 expects a String coupon,
        // id 4 a CartProductItem and id 12 an Integer, and any other type throws
        // ClassCastException. A null passes every cast and reaches the helper unchanged. Ids 10
        // and 15 cast to a raw List, so element types are not checked here.
        switch (switchId) {
            case 0:
                return CheckoutFragment$onCreateView$1$1$1.setupToolbar(fragment, (SSToolbar) argument);
            case 1:
                return CheckoutFragment$onCreateView$1$1$1.onPaymentMethodSelected(fragment, (PaymentMethodItem) argument);
            case 2:
                return CheckoutFragment$onCreateView$1$1$1.onCouponApplied(fragment, (String) argument);
            case 3:
                return CheckoutFragment$onCreateView$1$1$1.onShippingMethodSelected(fragment, (ShippingMethodItem) argument);
            case 4:
                return CheckoutFragment$onCreateView$1$1$1.onProductClicked(fragment, (CartProductItem) argument);
            case 5:
                return CheckoutFragment$onCreateView$1$1$1.onNewsletterChecked(fragment, (Boolean) argument);
            case 6:
                return CheckoutFragment$onCreateView$1$1$1.onErrorMessage(fragment, (String) argument);
            case 7:
                return CheckoutFragment$onCreateView$1$1$1.onShippingAddressSelected(fragment, (AddressBookItem) argument);
            case 8:
                return CheckoutFragment.showErrorMessage(fragment, (String) argument);
            case 9:
                return CheckoutFragment.applyCartTotalChange(fragment, (CartTotal) argument);
            case 10:
                return CheckoutFragment.showCountries(fragment, (List) argument);
            case 11:
                return CheckoutFragment.showStoreLocator(fragment, (StoreLocator) argument);
            case 12:
                return CheckoutFragment.onCartRefreshRequested(fragment, (Integer) argument);
            case 13:
                return CheckoutFragment.startAffirmCheckout(fragment, (String) argument);
            case 14:
                return CheckoutFragment.onDeliveryRefreshRequested(fragment, (Integer) argument);
            case 15:
                return CheckoutFragment.showShippingOptions(fragment, (List) argument);
            default:
                return CheckoutFragment.reloadCartTotalOnShipping(fragment, (ShippingMethodItem) argument);
        }
    }
}
