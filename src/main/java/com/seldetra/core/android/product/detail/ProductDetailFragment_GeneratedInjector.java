/*
 * Declares the hook the fragment's component implements to inject the fragment's field
 * dependencies.
 */
package com.seldetra.core.android.product.detail;

public interface ProductDetailFragment_GeneratedInjector {
    void injectProductDetailFragment(ProductDetailFragment productDetailFragment);
}
