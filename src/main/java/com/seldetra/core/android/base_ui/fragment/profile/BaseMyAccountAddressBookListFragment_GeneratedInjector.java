/*
 * Declares the one method a component exposes to fill in the injected members of a
 * BaseMyAccountAddressBookListFragment; Hilt_BaseMyAccountAddressBookListFragment.inject casts its
 * component to this interface and calls it.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public interface BaseMyAccountAddressBookListFragment_GeneratedInjector {
  void injectBaseMyAccountAddressBookListFragment(
      BaseMyAccountAddressBookListFragment baseMyAccountAddressBookListFragment);
}
