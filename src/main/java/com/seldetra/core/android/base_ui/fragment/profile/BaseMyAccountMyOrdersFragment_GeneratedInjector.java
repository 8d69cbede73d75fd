/*
 * Injector interface used to inject the orders fragment's dependencies.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public interface BaseMyAccountMyOrdersFragment_GeneratedInjector {
  void injectBaseMyAccountMyOrdersFragment(BaseMyAccountMyOrdersFragment baseMyAccountMyOrdersFragment);
}
