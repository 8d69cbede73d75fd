/*
 * LiveData observer shared by two String streams of the product detail screen. Type 0 sends each
 * emitted value to onInitViewStringResult, and any other type sends it to onInitViewMessage.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import androidx.lifecycle.Observer;

public final class ProductDetailObserver implements Observer {
    public final BaseProductDetailFragment fragment;
    public final int type;

    public ProductDetailObserver(BaseProductDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.type;
        BaseProductDetailFragment target = this.fragment;
        // The value is cast to String without a null check, so a null emission reaches the handler
        // as null.
        Object value = obj;
        switch (kind) {
            case 0:
                BaseProductDetailFragment.onInitViewStringResult(target, (String) value);
                return;
            default:
                BaseProductDetailFragment.onInitViewMessage(target, (String) value);
                return;
        }
    }
}
