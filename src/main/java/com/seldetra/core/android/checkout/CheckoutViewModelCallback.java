/*
 * Routes one incoming value into a static CheckoutViewModel handler, passing along the stored view
 * model and LifecycleOwner. The selected field picks both the handler and the type p1 is cast to.
 * 0 expects a List for the available-methods update, 1 and 2 an AddressBookItem for shipping and
 * billing, and 3 a PaymentMethodItem. 4 expects a SubscriptionCardsDTO, 5 a ShippingMethodItem,
 * and any other value a CartTotal.
 */
package com.seldetra.core.android.checkout;

import androidx.lifecycle.LifecycleOwner;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.cart.model.CartTotal;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CheckoutViewModelCallback implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final CheckoutViewModel viewModel;

    public final int selected;

    /**
     * Leaves selected at 0, so an instance built here only ever handles the available-methods
     * list.
     */
    public CheckoutViewModelCallback(LifecycleOwner lifecycleOwner, CheckoutViewModel viewModel) {
        this.selected = 0;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    /**
     * Argument order differs from the first constructor: here the view model comes first and the
     * selector is explicit.
     */
    public CheckoutViewModelCallback(CheckoutViewModel viewModel, LifecycleOwner lifecycleOwner, int selected) {
        this.selected = selected;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast in each branch must agree with the value type the caller delivers for that
        // selector; a mismatch throws ClassCastException.
        switch (selected) {
            case 0: {
                List list = (List) p1;
                // Only this branch passes the lifecycle owner before the view model.
                return CheckoutViewModel.updateExpediteOnAvailableMethods(this.lifecycleOwner, (CheckoutViewModel)this.viewModel, (List)list);
            }
            case 1: {
                AddressBookItem it = (AddressBookItem)p1;
                return CheckoutViewModel.revalidateOnShippingAddress(this.viewModel, this.lifecycleOwner, it);
            }
            case 2: {
                AddressBookItem item = (AddressBookItem)p1;
                return CheckoutViewModel.revalidateOnBillingAddress(this.viewModel, this.lifecycleOwner, item);
            }
            case 3: {
                PaymentMethodItem item = (PaymentMethodItem)p1;
                return CheckoutViewModel.revalidateOnPaymentMethod(this.viewModel, this.lifecycleOwner, item);
            }
            case 4: {
                SubscriptionCardsDTO subscription = (SubscriptionCardsDTO)p1;
                return CheckoutViewModel.revalidateOnSubscriptionCard(this.viewModel, this.lifecycleOwner, subscription);
            }
            case 5: {
                ShippingMethodItem it = (ShippingMethodItem)p1;
                return CheckoutViewModel.revalidateOnShippingMethod(this.viewModel, this.lifecycleOwner, it);
            }
            default: {
                CartTotal cartTotals = (CartTotal)p1;
                return CheckoutViewModel.revalidateOnCartTotal(this.viewModel, this.lifecycleOwner, cartTotals);
            }
        }
    }

}
