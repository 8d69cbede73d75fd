/*
 * Implements Kotlin's Function2 for fragment-result callbacks of the product detail screen. It
 * takes a request key and a result Bundle and forwards both to one of four static handlers on the
 * fragment, chosen by the type code. Types 0 to 2 handle pick-up checkout, product selection and
 * size selection; any other value handles the fullscreen slider.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class ProductDetailInvoker2 implements Function2 {
    public final BaseProductDetailFragment fragment;
    public final int type;

    public ProductDetailInvoker2(BaseProductDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.type;
        // Both arguments are cast before the switch, so every type needs a String key and a Bundle
        // result. A wrong argument type throws ClassCastException whichever branch was configured.
        String requestKey = (String) obj;
        Bundle result = (Bundle) obj2;
        switch (kind) {
            case 0:
                return BaseProductDetailFragment.onPickupCheckoutResult(this.fragment, requestKey, result);
            case 1:
                return BaseProductDetailFragment.onProductSelectionResult(this.fragment, requestKey, result);
            case 2:
                return BaseProductDetailFragment.onSizeSelectionResult(this.fragment, requestKey, result);
            default:
                return BaseProductDetailFragment.onFullscreenSliderResult(this.fragment, requestKey, result);
        }
    }
}
