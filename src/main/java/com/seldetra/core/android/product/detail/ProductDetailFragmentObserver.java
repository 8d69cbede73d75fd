/*
 * A LiveData observer that forwards each emitted string to one of two product detail fragment
 * handlers, picked by the id fixed at construction.
 */
package com.seldetra.core.android.product.detail;

import androidx.lifecycle.Observer;

public final class ProductDetailFragmentObserver implements Observer {
    public final int lambdaId;
    public final ProductDetailFragment fragment;

    public ProductDetailFragmentObserver(ProductDetailFragment productDetailFragment, int i) {
        this.lambdaId = i;
        this.fragment = productDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.lambdaId;
        ProductDetailFragment productDetailFragment = this.fragment;
        // Id 0 handles product id changes, and any other id is treated as an item status change.
        // The cast to String lets a null value pass through to the handler.
        switch (i) {
            case 0:
                ProductDetailFragment.onProductIdChanged(productDetailFragment, (String) obj);
                return;
            default:
                ProductDetailFragment.onItemStatusChanged(productDetailFragment, (String) obj);
                return;
        }
    }
}
