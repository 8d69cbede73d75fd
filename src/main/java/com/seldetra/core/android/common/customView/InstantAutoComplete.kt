/*
 * An autocomplete field that opens its suggestion list as soon as it gains focus. Filtering is
 * always allowed. On focus with an adapter set, the dropdown is shown at once, or retried on a
 * later main-thread pass if the window isn't visible yet.
 */
package com.seldetra.core.android.common.customView

import android.content.Context
import android.graphics.Rect

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class InstantAutoComplete(context: Context) : AppCompatAutoCompleteTextView(context, null) {

    /**
     * Returns false without filtering while the window is hidden, so the caller can defer.
     */
    private fun maybeShowSuggestions(): Boolean {
        if (windowVisibility == VISIBLE) {
            // Runs even on empty text, since enoughToFilter always returns true.
            performFiltering(text, 0)
            showDropDown()
            return true
        }
        return false
    }

    override fun enoughToFilter(): Boolean = true

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        if (focused && adapter != null) {
            if (!maybeShowSuggestions()) {
                // Only one deferred retry is made; if the window is still hidden, nothing is
                // shown.
                post { maybeShowSuggestions() }
            }
        }
    }
}
