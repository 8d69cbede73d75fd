package com.seldetra.core.android.base_ui.customView.htmlTextView

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.TabStopSpan

import kotlin.math.ceil

import org.jsoup.nodes.Element

/**
 * Build a cell-spanning SpannableStringBuilder for a <table>.
 * Uses TabStopSpans to align the cells of each column.
 *
 * Strategy:
 * - Parse cells from each row (th/td)
 * - Compute pixel width per column via Paint.measureText(cellText)
 * - Build TabStopSpan positions cumulatively (column width plus padding)
 * - For each row: append the cells separated by tabs, followed by a newline.
 * - First row bold if it contains <th>.
 */
object HtmlTableSpannable {

    /**
     * A non-breaking space becomes a plain space, so it is trimmed and measured like any space.
     */
    private fun normalize(s: String?): String =
        s?.replace('\u00A0', ' ')?.trim().orEmpty()

    fun build(table: Element, paint: TextPaint, padPx: Int): SpannableStringBuilder {
        // Jsoup select finds descendants, so rows of nested tables are included too.
        val rows = table.select("tr")
        if (rows.isEmpty()) return SpannableStringBuilder()

        val rowCells: List<List<String>> = rows.map { tr ->
            tr.select("th,td").map { normalize(it.text()) }
        }

        // Rows can be ragged. The widest row sets the column count, and shorter rows get empty
        // cells below.
        val colCount = rowCells.maxOfOrNull { it.size } ?: 0
        val colWidthsPx = FloatArray(colCount)
        for (r in rowCells) {
            for (c in r.indices) {
                val w = paint.measureText(r[c])
                if (w > colWidthsPx[c]) colWidthsPx[c] = w
            }
        }
        // At least one tab stop is always set, even for rows without cells
        val tabStops = IntArray(colCount.coerceAtLeast(1))
        var cumulative = 0f
        for (i in 0 until colCount) {
            // For example, widths 40.2 and 80 with a pad of 66 give stops at 107 (ceil of 106.2)
            // and 253 (ceil of 252.2).
            cumulative += colWidthsPx[i] + padPx
            tabStops[i] = ceil(cumulative).toInt()
        }

        fun tabSpawn(offset: Int) = TabStopSpan.Standard(offset)

        val out = SpannableStringBuilder()
        val hasHeader = rows.firstOrNull()?.select("th")?.isNotEmpty() == true

        rowCells.forEachIndexed { rowIndex, cells ->
            val lineStart = out.length

            for (i in 0 until colCount) {
                val text = cells.getOrElse(i) { "" }
                out.append(text)
                // No tab follows the last column.
                if (i != colCount - 1) out.append('\t')
            }

            out.append('\n')

            if (rowIndex == 0 && hasHeader) {
                // The bold span covers the whole first row, including its newline.
                out.setSpan(StyleSpan(Typeface.BOLD), lineStart, out.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        val end = out.length
        // Every stop spans the entire table, so all rows share the same column positions.
        for (off in tabStops) {
            out.setSpan(tabSpawn(off), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return out
    }
}
