/*
 * Declares the call the injection component uses to fill AddressBookAddressCorrectionFragment's
 * injected members.
 */
package com.seldetra.core.android.addressBook.ui;

public interface AddressBookAddressCorrectionFragment_GeneratedInjector {
  void injectAddressBookAddressCorrectionFragment(
      AddressBookAddressCorrectionFragment addressBookAddressCorrectionFragment);
}
