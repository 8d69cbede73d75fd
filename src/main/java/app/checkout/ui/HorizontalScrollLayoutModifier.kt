/*
 * Measures a single-line field's content so that text wider than the field gets its full width,
 * then reports a layout no wider than the field. Placement is handed to LayoutLambda kind 0, which
 * shifts the content by the scroll position.
 */
package app.checkout.ui

import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

public data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: Function0<*>
) : LayoutModifier {

    /**
     * The content's widest intrinsic width at the allowed height decides whether it fits.
     */
    override fun measure(scope: MeasureScope, measurable: Measurable, l: Long): MeasureResult {
        val maxIntrinsicWidth = measurable.maxIntrinsicWidth(Constraints.maxHeight(l))
        // Content wider than the field is measured with an unbounded width so it can scroll
        val measureConstraints = if (maxIntrinsicWidth < Constraints.maxWidth(l)) {
            l
        } else {
            Constraints.copy(0, Int.MAX_VALUE, 0, 0, 13, l)
        }
        val placeable = measurable.measure(measureConstraints)
        // Content 500 wide in a field limited to 300 gives a layout 300 wide, and the rest is
        // reached by scrolling.
        val width = kotlin.math.min(placeable.width, Constraints.maxWidth(l))
        // The visible width goes into the index slot, where placement uses it as the viewport
        // width.
        return MeasureScope.layout(scope, width, placeable.height, LayoutLambda(this, scope, placeable, width, 0))
    }
}
