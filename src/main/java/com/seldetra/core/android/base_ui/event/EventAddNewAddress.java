/*
 * Holds two ints, address type and source, set only by the constructor and read through getters.
 */
package com.seldetra.core.android.base_ui.event;

public class EventAddNewAddress {

    private int addressType = 0;
    private int source = 0;

    public EventAddNewAddress(int addressType, int source) {
        this.addressType = addressType;
        this.source = source;
    }

    public int getAddressType() {
        return addressType;
    }

    public int getSource() {
        return source;
    }
}
