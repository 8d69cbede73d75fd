/*
 * Callbacks that an autocomplete search toolbar uses to apply or search a nullable term, or to
 * close.
 */
package com.seldetra.core.android.base_ui.listener

interface AutoCompleteToolbarListener {
    fun actionApplySearchTerm(searchTerm: String?)
    fun openCatalogBySearchTerm(searchTerm: String?)
    fun actionHideKeaboard()
    fun actionClose()
}
