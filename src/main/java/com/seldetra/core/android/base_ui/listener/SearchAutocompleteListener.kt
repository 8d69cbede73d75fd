/*
 * Callbacks that open a product or select a search term from autocomplete results by position.
 */
package com.seldetra.core.android.base_ui.listener

interface SearchAutocompleteListener {
    fun actionOpenProductDetail(position: Int)
    fun actionSelectSearchTerm(position: Int)
}
