/*
 * Declares the one method through which a BaseProductDetailFragment instance receives its injected
 * members.
 */
package com.seldetra.core.android.base_ui.fragment.products;

public interface BaseProductDetailFragment_GeneratedInjector {
  void injectBaseProductDetailFragment(BaseProductDetailFragment baseProductDetailFragment);
}
