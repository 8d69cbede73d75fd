package com.seldetra.core.android.base_ui.customView.htmlTextView

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * A custom TextView that supports HTML content and makes URL links clickable.
 * It extends `AppCompatTextView` and allows setting text as HTML, while handling URL clicks.
 */
class ClickableHtmlTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // A listener interface for handling URL click events.
    var clickableHtmlTextViewListener: ClickableHtmlTextViewListener? = null

    // The color of the HTML text and clickable links.
    var htmlTextColor: Int = Color.BLACK

    /**
     * Sets the text content as HTML along with a listener for URL click handling.
     * @param textHTML The HTML text to be displayed.
     * @param clickableHtmlTextViewListener The listener to handle URL click events.
     * @param color The color to be applied to the HTML text and links.
     */
    fun setTextHTML(
        textHTML: String?, clickableHtmlTextViewListener: ClickableHtmlTextViewListener?, color: Int
    ) {
        // Both values are stored in fields because the spans read them later, at click and draw
        // time.
        this.clickableHtmlTextViewListener = clickableHtmlTextViewListener
        this.htmlTextColor = color
        setTextViewHTML(textHTML)
    }

    /**
     * Sets the text content as HTML.
     * @param textHTML The HTML text to be displayed.
     */
    fun setTextViewHTML(textHTML: String?) {
        val html = textHTML ?: ""

        // Html.fromHtml does not render tables. Tables are cut out as tokens first and then
        // rebuilt with tab stops, and Jsoup only runs when the cheap text check finds a table.
        val extracted = if (containsTableTag(html)) {
            extractTablesWithPlaceholders(html)
        } else {
            Extracted(html, emptyList())
        }
        val (htmlWithoutTables, tables) = extracted
        val spanned = Html.fromHtml(htmlWithoutTables, Html.FROM_HTML_MODE_LEGACY)
        val text = SpannableStringBuilder(spanned)

        // Replace placeholders with cell-spanned table text
        if (tables.isNotEmpty()) {
            tables.forEachIndexed { index, table ->
                val token = extracted.tokenFor(index)
                // indexOf finds the first match, and a token that is not found is skipped, so that
                // table is dropped.
                val start = text.indexOf(token)
                if (start >= 0) {
                    val tableString = HtmlTableSpannable.build(
                        table = table, paint = getPaint(), padPx = dpToPx(24)
                    )
                    // The token becomes a newline so the table starts on its own line, and the
                    // table text goes in right after that newline.
                    text.replace(start, start + token.length, "\n")
                    text.insert(start + 1, tableString)
                }
            }
        }

        // Table text carries no URLSpans, so only links from Html.fromHtml are converted here.
        text.getSpans(0, text.length, URLSpan::class.java).forEach { urlSpan ->
            makeLinkClickable(text, urlSpan)
        }

        setText(text)
        // LinkMovementMethod is needed for taps to reach the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
    }

    data class Extracted(val htmlWithoutTables: String, val tables: List<Element>) {
        /**
         * This must yield the same string as the token written in extractTablesWithPlaceholders,
         * or placeholders are never found.
         */
        fun tokenFor(index: Int) = "___TABLE_TOKEN_${index}___"
    }

    private fun containsTableTag(html: String): Boolean =
        html.lowercase().contains("<table") || html.lowercase().contains("&lt;table")

    /** Extract <table> elements, replace them with tokens, and return modified HTML + parsed Jsoup tables. */
    private fun extractTablesWithPlaceholders(html: String): Extracted {
        val doc = Jsoup.parseBodyFragment(html)

        val tables = doc.select("table").toList()
        tables.forEachIndexed { index, table ->
            val token = "___TABLE_TOKEN_${index}___"
            // The token has no markup, so it lands as plain text where the table was.
            table.after(token)
            table.remove()
        }
        val htmlWithoutTables = doc.body().html()
        return Extracted(htmlWithoutTables, tables)
    }

    /**
     * Makes the specified URLSpan clickable.
     * @param text The SpannableStringBuilder containing the spans.
     * @param urlSpan The URLSpan to be made clickable.
     */
    private fun makeLinkClickable(text: SpannableStringBuilder, urlSpan: URLSpan) {
        val start = text.getSpanStart(urlSpan)
        val end = text.getSpanEnd(urlSpan)
        // The original flags are reused so the new span grows and shrinks with edits like the
        // URLSpan did.
        val flags = text.getSpanFlags(urlSpan)

        text.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                clickableHtmlTextViewListener?.openTextViewUrl(urlSpan.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = htmlTextColor
                ds.isUnderlineText = false
            }
        }, start, end, flags)

        // URLSpan is a ClickableSpan too, so it is removed to keep taps going only to the
        // listener.
        text.removeSpan(urlSpan)
    }

    /**
     * For example, 24dp at density 2.75 gives 66px, truncated toward zero.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

}
