/*
 * Zero-argument callback that hands its captured term to onRemoveTerm on every call.
 */
package com.seldetra.core.android.search.autocomplete

internal class HistoryItemRemoveAction (
    private val onRemoveTerm: (String) -> Unit,
    private val term: String
) : () -> Unit {

    override fun invoke() {
        onRemoveTerm(term)
    }
}
