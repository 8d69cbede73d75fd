/*
 * Measures a three-child split layout. The third child is measured against the incoming
 * constraints, and its size fixes the others: the first child is forced to one item's slot and the
 * second to the full size. It also stores a scale on the shared segment state and hands the
 * placeables to SplitPlacement for positioning.
 */
package app.checkout

import app.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import app.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import app.placement.SplitPlacement
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Constraints
import app.unit.createConstraints
import app.unit.throwIllegalArgumentException

class SplitLayoutPolicy(
    val state: SegmentState,
    val items: List<String>,
    val onItemSelected: State<(Int) -> Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Destructuring uses component1 to component3, so fewer than three measurables throws
        // IndexOutOfBoundsException; any extra measurables are ignored.
        val (firstItemMeasurable, barcodeDisplayMeasurable, lastItemMeasurable) = measurables
        val lastItemPlaceable = lastItemMeasurable.measure(constraints)

        val outlineWidth = borderWidth * 2
        // Example: a height of 100 and an outline of 4 px gives (100 - 4) / 100 = 0.96.
        state.scale.value = (lastItemPlaceable.height.toFloat() - outlineWidth.toPx()) / lastItemPlaceable.height

        // This is integer division: a width of 301 with 3 items gives 100, and an empty items list
        // throws ArithmeticException.
        val itemWidth = lastItemPlaceable.width / items.size
        val itemHeight = lastItemPlaceable.height
        if (!(itemWidth >= 0 && itemHeight >= 0)) {
            throwIllegalArgumentException("width and height must be >= 0")
        }
        val firstPlaceable = firstItemMeasurable.measure(createConstraints(itemWidth, itemWidth, itemHeight, itemHeight))

        val barcodeDisplayWidth = lastItemPlaceable.width
        val barcodeDisplayHeight = lastItemPlaceable.height
        if (!(barcodeDisplayHeight >= 0 && barcodeDisplayWidth >= 0)) {
            throwIllegalArgumentException("width and height must be >= 0")
        }
        val barcodeDisplayPlaceable = barcodeDisplayMeasurable.measure(
            createConstraints(
                barcodeDisplayWidth,
                barcodeDisplayWidth,
                barcodeDisplayHeight,
                barcodeDisplayHeight,
            )
        )

        return layout(
            lastItemPlaceable.width,
            lastItemPlaceable.height,
            placementBlock = SplitPlacement(
                lastItemPlaceable,
                items,
                firstPlaceable,
                barcodeDisplayPlaceable,
                onItemSelected,
                6,
            ),
        )
    }
}
