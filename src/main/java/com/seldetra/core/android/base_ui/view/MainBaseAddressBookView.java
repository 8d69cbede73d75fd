/*
 * Callbacks for an address book screen: a filled list or a separate empty state, the countries
 * with their regions, and a login redirect.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.addressBook.model.CountryWithRegions;

import java.util.List;

public abstract interface MainBaseAddressBookView extends BaseLoadDataView {

    void showUserAddressBook(List<AddressBookItem> items);

    void showEmptyAddressBook();

    void showAddressBookCountries(List<CountryWithRegions> result);

    void openLogin();

}
