/*
 * Callbacks for editing, deleting or defaulting an address book item, each identified by its list
 * position.
 */
package com.seldetra.core.android.base_ui.listener

interface AddressBookListClickListener {

    fun actionEditAddressBookItem(position: Int)
    fun actonDeleteAddressBookItem(position: Int)
    fun actionSetDefaultAddressItem(position: Int)
}
