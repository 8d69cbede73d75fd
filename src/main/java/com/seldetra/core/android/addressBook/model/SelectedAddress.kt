/*
 * Names which address is chosen, either MINE or THEIR.
 */
package com.seldetra.core.android.addressBook.model

enum class SelectedAddress {
    MINE,
    THEIR,
}
