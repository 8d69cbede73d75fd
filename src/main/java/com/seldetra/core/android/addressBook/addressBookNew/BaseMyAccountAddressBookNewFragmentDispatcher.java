/*
 * Routes eight fragment callbacks through one Function1 type: the selector fixed at construction
 * picks the branch, and the stored fragment becomes the first argument of a static handler.
 * Selectors 0 and 1 go to the onCreateView helper for the toolbar and autocomplete choice, 2
 * through 6 go to fragment handlers for countries, search container, search term, retrieved Loqate
 * item and address correction, and any other selector goes to onAutoApplyChanged.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse;
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BaseMyAccountAddressBookNewFragmentDispatcher
    implements
    Function1 {
  public final int selector;
  public final BaseMyAccountAddressBookNewFragment fragment;

  public BaseMyAccountAddressBookNewFragmentDispatcher(BaseMyAccountAddressBookNewFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (this.selector) {
      case 0: {
        return BaseMyAccountAddressBookNewFragment$onCreateView$1$1$1.setupToolbarDefaults(this.fragment, (SSToolbar)p0);
      }
      case 1: {
        return BaseMyAccountAddressBookNewFragment$onCreateView$1$1$1.onAutocompleteItemSelected(this.fragment, (AddressAutocompleteItem)p0);
      }
      case 2: {
        return BaseMyAccountAddressBookNewFragment.onCountriesLoaded(this.fragment, (List)p0);
      }
      case 3: {
        return BaseMyAccountAddressBookNewFragment.onSearchContainerSelected(this.fragment, (String)p0);
      }
      case 4: {
        return BaseMyAccountAddressBookNewFragment.onSearchTermChanged(this.fragment, (String)p0);
      }
      case 5: {
        return BaseMyAccountAddressBookNewFragment.onLoqateItemRetrieved(this.fragment, (LoqateRetrieveItem)p0);
      }
      case 6: {
        return BaseMyAccountAddressBookNewFragment.onAddressCorrectionReceived(this.fragment, (AddressCorrectionResponse)p0);
      }
    }
    // Reached for selector 7 and any value outside 0 to 6; a null argument throws
    // NullPointerException on unboxing, and a non-Boolean one throws ClassCastException.
    return BaseMyAccountAddressBookNewFragment.onAutoApplyChanged(this.fragment, ((Boolean)p0).booleanValue());
  }
}
