/*
 * Carries an AddressBookItem with address type and source ints, the same shape as
 * EventAddressBookItemDone; no field is reassigned after the constructor.
 */
package com.seldetra.core.android.base_ui.event;

import com.seldetra.core.android.addressBook.model.AddressBookItem;

public class EventCartSelectAddress {

    private AddressBookItem addressBookItem;
    /**
     * Both 0 initialisers are overwritten by the constructor, the only place these fields are set.
     */
    private int addressType = 0;
    private int source = 0;

    public EventCartSelectAddress(AddressBookItem addressBookItem, int addressType, int source) {
        this.addressBookItem = addressBookItem;
        this.addressType = addressType;
        this.source = source;
    }


    public AddressBookItem getAddressBookItem() {
        return addressBookItem;
    }

    public int getAddressType() {
        return addressType;
    }


    public int getSource() {
        return source;
    }
}
