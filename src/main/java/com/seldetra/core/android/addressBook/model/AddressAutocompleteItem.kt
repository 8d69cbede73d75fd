/*
 * Wraps one Loqate find result for address autocomplete: text joins the item's text and
 * description with a comma, while toString gives only the text.
 */
package com.seldetra.core.android.addressBook.model

import com.seldetra.core.android.common.network.model.loqate.LoqateFindResponse

data class AddressAutocompleteItem(val item: LoqateFindResponse.Item) {
    val text: String
        get() {
            val text = item.text ?: ""
            val body = item.description ?: ""
            return if (body.isNotEmpty()) "$text, $body" else text
        }

    override fun toString(): String {
        return item.text ?: ""
    }
}
