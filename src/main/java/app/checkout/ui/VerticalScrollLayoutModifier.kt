/*
 * Measures text field content with no upper height limit, reports a height clamped to the allowed
 * maximum, and hands placement to VerticalPlacementLambda with that height. For example, content
 * 800 high under a 300 maximum yields a 300-high layout whose remainder is reached by scrolling.
 */
package app.checkout.ui

import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

public data class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: Function0<*>
) : LayoutModifier {

    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val placeable = measurable.measure(Constraints.copy(0, 0, 0, Int.MAX_VALUE, 7, constraints))
        val height = minOf(placeable.height, Constraints.maxHeight(constraints))
        // The width is reported as measured; only the height is clamped.
        return MeasureScope.layout(scope, placeable.width, height, VerticalPlacementLambda(this, placeable, height))
    }
}
