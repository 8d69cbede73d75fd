/*
 * A two-argument Kotlin function that takes a fragment result as a request key string and a
 * Bundle. It casts both and forwards them to one of four product detail fragment handlers selected
 * by the construction id.
 */
package com.seldetra.core.android.product.detail;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class ProductDetailFragmentResultHandler implements Function2 {
    public final int lambdaId;
    public final ProductDetailFragment fragment;

    public ProductDetailFragmentResultHandler(ProductDetailFragment productDetailFragment, int i) {
        this.lambdaId = i;
        this.fragment = productDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        // Both casts run before the switch, so a wrong argument type fails whatever the id is.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                return ProductDetailFragment.onWishListResult(this.fragment, str, bundle);
            case 1:
                return ProductDetailFragment.onLikeResult(this.fragment, str, bundle);
            case 2:
                return ProductDetailFragment.onReloadResult(this.fragment, str, bundle);
            default:
                return ProductDetailFragment.onGiftCardResult(this.fragment, str, bundle);
        }
    }
}
