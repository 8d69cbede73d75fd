/*
 * Binds an address-book item with its modifier, click callback, selection flag, index and count.
 * The Composer and int supplied later complete a call to either the billing or the shipping
 * address composable. $$capacity selects the target: 0 goes to showBillingAddress, any other value
 * to showShippingAddress.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.addressBook.model.AddressBookItem;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CheckoutItemLambda implements Function2 {
    public final Modifier composer;
    public final boolean selected;
    public final int index;
    public final int count;
    public final Function0 onClick;
    public final AddressBookItem item;
    public final int $$capacity;

    /**
     * The listener argument is stored as onClick, and $capacity becomes the branch selector read
     * by invoke.
     */
    public CheckoutItemLambda(Modifier composer, AddressBookItem item, Function0 listener, boolean selected, int index, int count, int $capacity) {
        this.$$capacity = $capacity;
        this.composer = composer;
        this.item = item;
        this.onClick = listener;
        this.selected = selected;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($$capacity) {
            case 0: {
                Composer content = (Composer) p1;
                int enabled = (Integer) p2;
                return CheckoutUIKt.showBillingAddress(composer, item, onClick, selected, index, count, content, enabled);
            }
            default: {
                Composer listener = (Composer) p1;
                int payload = (Integer) p2;
                return CheckoutUIKt.showShippingAddress(composer, item, onClick, selected, index, count, listener, payload);
            }
        }
    }
}
