package com.seldetra.core.android.common.network.model.loqate

import org.junit.Assert.assertEquals
import org.junit.Test

/** The address type-ahead's rules: which lookup answers become suggestions and how they read. */
class AddressLookupRulesTest {

    private fun item(text: String?, description: String?, type: String = "Address") = LoqateFindResponse.Item("$text|$description", type, text, description)

    @Test
    fun suggestionsDropAPlainDuplicateOfAListedStreetAndTextlessItems() {
        val response = LoqateFindResponse(listOf(
            item("Main St", "Springfield IL"), // dropped: the same street is listed with its address count
            item("Main St", "Springfield IL - 3 Addresses", "Street"),
            item("9 Hudson St", "New York NY 10013"),
            item(null, "Chicago IL"), // dropped: nothing to show
        ))
        val suggestions = loqateFindResponseToLoqateAutocompleteItem(response)
        assertEquals(listOf("Main St, Springfield IL - 3 Addresses", "9 Hudson St, New York NY 10013"), suggestions.map { it.text })
        // the street is a container that the next search looks in; the address is retrieved
        assertEquals(listOf(false, true), suggestions.map { it.item.isAddress() })
    }
}
