/*
 * Injector interface; the generated component is cast to it to inject the address-book fragment.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public interface BaseMyAccountAddressBookNewFragment_GeneratedInjector {
  void injectBaseMyAccountAddressBookNewFragment(BaseMyAccountAddressBookNewFragment baseMyAccountAddressBookNewFragment);
}
