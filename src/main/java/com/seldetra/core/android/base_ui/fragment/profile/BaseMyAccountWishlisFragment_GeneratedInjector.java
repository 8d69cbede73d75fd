/*
 * Declares the method a component implements to inject the members of a
 * BaseMyAccountWishlisFragment.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public interface BaseMyAccountWishlisFragment_GeneratedInjector {
  void injectBaseMyAccountWishlisFragment(BaseMyAccountWishlisFragment baseMyAccountWishlisFragment);
}
