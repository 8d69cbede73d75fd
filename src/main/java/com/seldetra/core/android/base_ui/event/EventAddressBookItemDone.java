/*
 * Pairs an AddressBookItem with address type and source ints; all three are set only by the
 * constructor, with no setters.
 */
package com.seldetra.core.android.base_ui.event;

import com.seldetra.core.android.addressBook.model.AddressBookItem;

public class EventAddressBookItemDone {

    private AddressBookItem addressBookItem;
    /**
     * The 0 initialisers are always replaced by the constructor arguments.
     */
    private int addressType = 0;
    private int source = 0;

    public EventAddressBookItemDone(AddressBookItem addressBookItem, int addressType, int source) {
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
