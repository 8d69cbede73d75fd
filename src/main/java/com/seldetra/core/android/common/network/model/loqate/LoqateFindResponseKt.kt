package com.seldetra.core.android.common.network.model.loqate

import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem

val loqateFindResponseToLoqateAutocompleteItem: LoqateFindResponse.() -> List<AddressAutocompleteItem> = {
    filteredItems().mapNotNull {
        // Items without text are dropped, so every AddressAutocompleteItem is built from a
        // non-null text.
        if (it.text == null) null else {
            AddressAutocompleteItem(it)
        }
    }
}

/**
 * Items whose description has a " - " suffix are always kept; an item without one is dropped
 * when another item with the same text has a different description sharing the same prefix.
 */
fun LoqateFindResponse.filteredItems(): List<LoqateFindResponse.Item> {
    val searchResults = items ?: return emptyList()
    return searchResults.filter { item ->
        val hasNoSuffix = !item.description.orEmpty().contains(" - ")
        if (hasNoSuffix) {
            val itemPrefix = item.description?.split(" - ")?.firstOrNull() ?: ""
            // Example: two items share the text "Main St", with descriptions "Springfield" and
            // "Springfield - 3 Addresses". The first is dropped. This check compares every pair,
            // so the cost is quadratic in the number of items.
            !searchResults.any {
                val otherPrefix = it.description?.split(" - ")?.firstOrNull() ?: ""
                itemPrefix == otherPrefix && it.description != item.description && item.text == it.text
            }
        } else {
            true
        }
    }
}
