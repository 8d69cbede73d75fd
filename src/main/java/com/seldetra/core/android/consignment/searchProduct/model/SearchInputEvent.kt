/*
 * Search-field events; Search carries the entered text.
 */
package com.seldetra.core.android.consignment.searchProduct.model

sealed class SearchInputEvent {
    class Search(val input: String) : SearchInputEvent()
}
