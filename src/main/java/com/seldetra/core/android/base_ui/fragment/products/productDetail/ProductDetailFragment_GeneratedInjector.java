/*
 * Contract through which the fragment component injects a ProductDetailFragment.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

public interface ProductDetailFragment_GeneratedInjector {
   void injectProductDetailFragment(ProductDetailFragment fragment);
}
