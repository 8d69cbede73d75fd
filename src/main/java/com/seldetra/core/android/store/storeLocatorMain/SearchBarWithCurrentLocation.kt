/*
 * Keeps no text state of its own, so the field always shows what the caller passes in as
 * globalSearchQuery.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The store locator's search field; each edit goes to [onEditTextTermChanged]. */
@Composable
fun SearchBarWithCurrentLocation(globalSearchQuery: String, onEditTextTermChanged: (String) -> Unit) {
    // Unless the caller feeds the new text back into globalSearchQuery, typing appears to do
    // nothing.
    OutlinedTextField(
        value = globalSearchQuery,
        onValueChange = onEditTextTermChanged,
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        placeholder = { Text("Search by city, state or zip code") },
        leadingIcon = ComposableSingletonsStoreLocatorMainPage.searchIcon,
        singleLine = true
    )
}
