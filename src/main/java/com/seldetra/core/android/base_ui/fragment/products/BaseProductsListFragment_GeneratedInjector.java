/*
 * Declares the one method through which a BaseProductsListFragment instance receives its injected
 * members.
 */
package com.seldetra.core.android.base_ui.fragment.products;

public interface BaseProductsListFragment_GeneratedInjector {
  void injectBaseProductsListFragment(BaseProductsListFragment baseProductsListFragment);
}
