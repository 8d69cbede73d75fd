package com.seldetra.core.android.search.autocomplete;

import app.checkout.ui.n1_2;

import com.seldetra.core.android.networks.searchspring.SPResult;
import com.seldetra.core.android.product.model.BaseProduct;

import kotlin.jvm.functions.Function1;

import o3.m_2;

public final class ProductResultCallbackFn implements Function1 {
    public final int kind;
    public final m_2 controller;
    // An SPResult for kind 0, a String otherwise.
    public final Object payload;
    public final Function1 callback;

    /**
     * Fixes kind to 0 with an SPResult payload. invoke then expects a BaseProduct argument.
     */
    public ProductResultCallbackFn(m_2 controller, SPResult payload, Function1 callback) {
        this.kind = 0;
        this.controller = controller;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        // payload always matches kind, since each constructor sets both together.
        switch (kind) {
            case 0: {
                SPResult result = (SPResult) this.payload;
                Function1 callback = this.callback;
                BaseProduct product = (BaseProduct) argument;
                return SPAutocompletePageKt.onResultProductClick(controller, result, callback, product);
            }
            default: {
                String text = (String) this.payload;
                n1_2 scope = (n1_2) argument;
                return SPAutocompletePageKt.onKeyboardSearch(controller, this.callback, text, scope);
            }
        }
    }

    /**
     * Fixes kind to 1 with a String payload. invoke then expects an n1_2 argument.
     */
    public ProductResultCallbackFn(m_2 controller, Function1 callback, String payload) {
        this.kind = 1;
        this.controller = controller;
        this.callback = callback;
        this.payload = payload;
    }
}
