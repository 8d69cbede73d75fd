/*
 * Declares the one method through which a BaseBrandListFragment instance receives its injected
 * members.
 */
package com.seldetra.core.android.base_ui.fragment.products;

public interface BaseBrandListFragment_GeneratedInjector {
  void injectBaseBrandListFragment(BaseBrandListFragment baseBrandListFragment);
}
