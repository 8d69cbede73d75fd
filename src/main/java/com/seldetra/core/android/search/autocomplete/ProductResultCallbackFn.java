/*
 * Function1 whose kind is fixed by the constructor used. The SPResult constructor sets kind 0, and
 * invoke passes the focus manager, result, callback and a BaseProduct argument to
 * SPAutocompletePageKt.onResultProductClick. The String constructor sets kind 1, and invoke passes
 * the focus manager, callback, text and argument to onKeyboardSearch. Callers never choose kind
 * directly.
 */
package com.seldetra.core.android.search.autocomplete;

import androidx.compose.foundation.text.KeyboardActionScope;

import com.seldetra.core.android.networks.searchspring.SPResult;
import com.seldetra.core.android.product.model.BaseProduct;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

public final class ProductResultCallbackFn implements Function1 {
    public final int kind;
    public final FocusManager controller;
    // An SPResult for kind 0, a String otherwise.
    public final Object payload;
    public final Function1 callback;

    /**
     * Because this constructor fixes kind 0, invoke casts the argument to BaseProduct; any other
     * argument type throws ClassCastException.
     */
    public ProductResultCallbackFn(FocusManager controller, SPResult payload, Function1 callback) {
        this.kind = 0;
        this.controller = controller;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                // This cast cannot fail: kind 0 is set only by the constructor that takes an
                // SPResult.
                SPResult result = (SPResult) this.payload;
                Function1 callback = this.callback;
                BaseProduct product = (BaseProduct) argument;
                return SPAutocompletePageKt.onResultProductClick(controller, result, callback, product);
            }
            default: {
                // Likewise only the String constructor sets kind 1, so this cast matches what was
                // stored.
                String text = (String) this.payload;
                KeyboardActionScope scope = (KeyboardActionScope) argument;
                return SPAutocompletePageKt.onKeyboardSearch(controller, this.callback, text, scope);
            }
        }
    }

    /**
     * Fixes kind to 1 with a String payload. invoke then expects a KeyboardActionScope argument.
     */
    public ProductResultCallbackFn(FocusManager controller, Function1 callback, String payload) {
        this.kind = 1;
        this.controller = controller;
        this.callback = callback;
        this.payload = payload;
    }
}
