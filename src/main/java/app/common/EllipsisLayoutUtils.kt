/*
 * Unwraps nested WrappedElement values down to the innermost element's class, and measures how far
 * an ellipsized line overflows the layout. Each offset is zero unless the line is ellipsized, runs
 * right-to-left for the end case or left-to-right for the start case, and overshoots the layout
 * edge.
 */
package app.common

import android.graphics.Paint
import android.text.Layout
import app.model.Element
import app.model.WrappedElement
import app.util.ThreadLocalHolder
import kotlin.math.absoluteValue
import kotlin.reflect.KClass

/**
 * Unwrap a possibly wrapped element type
 */
fun Element.unwrapElement(): KClass<*>? =
    when (this) {
        is WrappedElement -> value.unwrapElement()
        else -> this::class
    }

/**
 * Compute end ellipsis offset for a line
 */
fun getEndEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
    val tmpPaint = ThreadLocalHolder.tmpPaint
    return when {
        layout.getEllipsisCount(line) <= 0 -> 0.0f
        layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT -> 0.0f
        layout.width >= layout.getLineRight(line) -> 0.0f
        layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER -> {
            // Without centering this reduces to the ellipsis width minus the x of the ellipsis
            // start. For example, width 100, lineRight 120, ellipsis 10 and start x 50 give -40;
            // centering halves the inner term and gives -30.
            layout.width - layout.getLineRight(line) - ((layout.width - (paint.measureText("…") + (
                layout.getLineRight(line) - layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))
            ))).toFloat() / 2.0f)
        }
        else -> layout.width - layout.getLineRight(line) - ((layout.width - (paint.measureText("…") + (
            layout.getLineRight(line) - layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))
        ))).toFloat())
    }
}

/**
 * Compute start ellipsis offset for a line
 */
fun getStartEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    val tmpPaint = ThreadLocalHolder.tmpPaint
    return when {
        layout.getEllipsisCount(line) <= 0 -> 0.0f
        layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT -> 0.0f
        lineLeft >= 0.0f -> 0.0f
        layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER -> {
            // Example: lineLeft -20, width 100, ellipsis 10 and start x 40 give 20 plus 30, which
            // is 50, or 20 plus 15 when centered.
            lineLeft.absoluteValue + ((layout.width - (paint.measureText("…") + (
                layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - lineLeft
            ))).toFloat() / 2.0f)
        }
        else -> lineLeft.absoluteValue + (layout.width - (paint.measureText("…") + (
            layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - lineLeft
        ))).toFloat()
    }
}
