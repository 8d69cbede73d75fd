/*
 * Injection entry point that Hilt_BaseMyAccountAddressBookNewFragment calls on its component,
 * casting itself to the fragment type.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

public interface BaseMyAccountAddressBookNewFragment_GeneratedInjector {
  void injectBaseMyAccountAddressBookNewFragment(
      BaseMyAccountAddressBookNewFragment baseMyAccountAddressBookNewFragment);
}
