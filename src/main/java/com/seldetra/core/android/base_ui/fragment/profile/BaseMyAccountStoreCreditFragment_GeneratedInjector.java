/*
 * Declares the single method through which a component injects a BaseMyAccountStoreCreditFragment;
 * Hilt_BaseMyAccountStoreCreditFragment.inject casts its component to this type.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public interface BaseMyAccountStoreCreditFragment_GeneratedInjector {
  void injectBaseMyAccountStoreCreditFragment(
      BaseMyAccountStoreCreditFragment baseMyAccountStoreCreditFragment);
}
