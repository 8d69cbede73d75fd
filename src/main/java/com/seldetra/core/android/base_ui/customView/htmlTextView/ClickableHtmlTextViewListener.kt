package com.seldetra.core.android.base_ui.customView.htmlTextView

/**
 * Interface for handling URL click events within a [ClickableHtmlTextView].
 * Provides functions for various types of link handling.
 */
interface ClickableHtmlTextViewListener {
    /**
     * Called when a Sunbit link is clicked.
     * @param sunbeatUrl The Sunbit URL.
     */
    fun openSunbitLink(sunbeatUrl: String?,isProductUrl: Boolean?)

    /**
     * Called when an HTML text view URL is clicked.
     * @param url The clicked URL string.
     */
    fun openTextViewUrl(url: String?)

    /**
     * Called when a URL needs to be opened in an external browser.
     * @param url The URL to open.
     */
    fun openUrlInExternalBrowser(url: String?)
}
