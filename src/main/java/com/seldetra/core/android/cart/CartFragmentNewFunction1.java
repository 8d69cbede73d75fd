/*
 * One-argument Kotlin function bound to a CartFragmentNew, where the index picks which of nineteen
 * static lambdas receives the fragment and the argument. Indexes 0 to 8 go to lambdas of
 * CartFragmentNew$onCreateView$1$1$1, and 9 upward to CartFragmentNew.onCreateView lambdas. invoke
 * casts the argument to whatever type the chosen lambda takes, so each index fixes the argument
 * type its callers must pass.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to the cart fragment lambda selected by index.
public final class CartFragmentNewFunction1 implements Function1 {
    public final int index;
    public final CartFragmentNew fragment;

    public CartFragmentNewFunction1(CartFragmentNew cartFragmentNew, int index) {
        this.index = index;
        this.fragment = cartFragmentNew;
    }

    public final Object invoke(Object obj) {
        // A mismatched argument fails before the lambda runs: a String passed with index 2, which
        // expects a CartProductItem, throws ClassCastException.
        switch (this.index) {
            case 0:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$0(this.fragment, (SSToolbar) obj);
            case 1:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$11(this.fragment, (String) obj);
            case 2:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$12(this.fragment, (CartProductItem) obj);
            case 3:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$13(this.fragment, (String) obj);
            case 4:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$14(this.fragment, (CartProductItem) obj);
            case 5:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$15(this.fragment, (CartProductItem) obj);
            case 6:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$16(this.fragment, (CartProductItem) obj);
            // Lambda suffixes skip here: index 7 calls invoke$lambda$18 and index 8 calls
            // invoke$lambda$20, so the index cannot be derived from the suffix.
            case 7:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$18(this.fragment, (CartProductItem) obj);
            case 8:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$20(this.fragment, (CartProductItem) obj);
            case 9:
                return CartFragmentNew.onCreateView$lambda$1(this.fragment, (String) obj);
            case 10:
                return CartFragmentNew.onCreateView$lambda$2(this.fragment, (String) obj);
            case 11:
                return CartFragmentNew.onCreateView$lambda$3(this.fragment, (String) obj);
            case 12:
                return CartFragmentNew.onCreateView$lambda$4(this.fragment, (CartTotal) obj);
            case 13:
                return CartFragmentNew.onCreateView$lambda$5(this.fragment, (AddressBookItem) obj);
            case 14:
                // The argument is unboxed from Integer, so a null argument throws
                // NullPointerException here and at index 17.
                return CartFragmentNew.onCreateView$lambda$7(this.fragment, ((Integer) obj).intValue());
            case 15:
                return CartFragmentNew.onCreateView$lambda$8(this.fragment, (List) obj);
            case 16:
                return CartFragmentNew.onCreateView$lambda$9(this.fragment, (ShippingMethodItem) obj);
            // Index 17 maps to onCreateView$lambda$6, out of order with index 14's lambda$7; keep
            // both pairings when renumbering.
            case 17:
                return CartFragmentNew.onCreateView$lambda$6(this.fragment, ((Integer) obj).intValue());
            // Every index outside 0 to 17 lands here and has its argument cast to StoreLocator.
            default:
                return CartFragmentNew.onCreateView$lambda$10(this.fragment, (StoreLocator) obj);
        }
    }
}
