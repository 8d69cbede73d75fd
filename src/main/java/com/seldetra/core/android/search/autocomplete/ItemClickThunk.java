/*
 * Function0 that captures a click callback and one Parcelable item and, when run, hands both to
 * SPAutocompletePageKt.onCategoryClick or onProductClick.
 */
package com.seldetra.core.android.search.autocomplete;

import android.os.Parcelable;

import com.seldetra.core.android.product.model.BaseProduct;
import com.seldetra.core.android.product.model.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a category (kind 0) or a product (otherwise) to the callback.
public final class ItemClickThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Parcelable item;

    public ItemClickThunk(Function1 callback, Parcelable item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The cast happens only when invoked, so a mismatch such as kind 0 with a
                // BaseProduct throws ClassCastException at click time, not at construction.
                Category category = (Category) this.item;
                return SPAutocompletePageKt.onCategoryClick(callback, category);
            }
            default: {
                BaseProduct product = (BaseProduct) this.item;
                return SPAutocompletePageKt.onProductClick(callback, product);
            }
        }
    }
}
