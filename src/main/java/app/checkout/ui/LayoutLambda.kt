/*
 * Runs one of five single-argument steps chosen by a kind tag, with three captured values and an
 * Int index whose meaning differs by kind. The placement kinds place a scrolled text field child,
 * place rows of items with spacing, or place items at given main-axis positions with cross-axis
 * alignment; one kind sets a pager page's scale, transform origin and horizontal shift on a
 * graphics layer. The fallback records state objects read during a derived-state calculation. The
 * secondary constructors move their Int into the index slot and reorder the other values into the
 * positions each branch casts.
 */
package app.checkout.ui

import arrangement.Arrangements
import androidx.compose.foundation.layout.CrossAxisAlignment
import arrangement.RowColumnParentData
import arrangement.RowColumnPolicy
import androidx.collection.MutableObjectIntMap
import app.state.IntHolder
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.TransformOrigins
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import material.Dimens
import pager.PagerState
import runtime.DerivedState
import androidx.compose.runtime.State
import snapshots.StateObject
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

public class LayoutLambda(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val index: Int,
    public val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The page index goes into the index slot; the pager state and two states supply page count,
     * scale and shift.
     */
    constructor(c: Int, d: PagerState, e: State, g: State) : this(d, e, g, c, 1)

    constructor(d: ArrayList<*>, e: MeasureScope, c: Int, g: ArrayList<*>) : this(d, e, g, c, 2) {
        val spacing = Dimens.baseSpacing
    }

    /**
     * The index slot here holds the cross-axis size used for alignment, and the IntArray holds
     * each item's main-axis position.
     */
    constructor(d: Array<Placeable>, e: RowColumnPolicy, c: Int, g: IntArray) : this(d, e, g, c, 3)

    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val d = first as HorizontalScrollLayoutModifier
            val e = second as MeasureScope
            val g = third as Placeable
            val scope = p1 as PlacementScope
            val c = d.cursorOffset
            val b = d.scrollerPosition
            val transformedText = d.transformedText
            // The provider may return null, in which case the cursor rectangle is computed with no
            // text layout.
            val proxy = d.textLayoutResultProvider.invoke() as TextLayoutProxy?
            val cursorRect = TextFieldHelpers.cursorRect(
                scope,
                c,
                transformedText,
                proxy?.value,
                e.getLayoutDirection() == LayoutDirection.Rtl,
                g.width
            )
            // The index slot holds the viewport width from measure, so the scroller can keep the
            // cursor rectangle visible inside it.
            b.update(
                Orientation.Horizontal,
                cursorRect,
                index,
                g.width
            )
            // A scroll offset of 40.4 rounds to place the child at x = -40, so content scrolls
            // left as the offset grows.
            PlacementScope.placeRelative(
                scope,
                g,
                Math.round(
                    -b.offset()
                ), 0
            )
            Unit
        }

        1 -> {
            val d = first as PagerState
            val e = second as State
            val g = third as State
            val layer = p1 as GraphicsLayerScope
            layer.setScaleX((e.value as Number).toFloat())
            layer.setScaleY((e.value as Number).toFloat())
            // With 5 pages, page 0 scales around its left edge, page 4 around its right edge, and
            // pages 1 to 3 around their centre.
            layer.setTransformOrigin(
                TransformOrigins.of(
                    if (index == 0) 0.0f else if (index == d.pageCount() - 1) 1.0f else 0.5f,
                    0.5f
                )
            )
            // With a shift of 8 dp at density 2, the first page moves 16 px right and the last 16
            // px left; a single page counts as the first.
            val width = if (index == 0) {
                (g.value as Dp).value * layer.density.factor()
            } else if (index == d.pageCount() - 1) {
                -((g.value as Dp).value * layer.density.factor())
            } else {
                0.0f
            }
            layer.setTranslationX(width)
            Unit
        }

        2 -> {
            val d = first as ArrayList<*>
            val e = second as MeasureScope
            val c = Dimens.itemSpacing
            val g = third as ArrayList<*>
            val scope = p1 as PlacementScope
            // Each row in the first list is placed at the y value at the same position in the
            // second list.
            for (size in d.indices) {
                val subList = d[size] as List<Placeable>
                val mutableIntList = IntArray(subList.size)
                for (size2 in subList.indices) {
                    // Every item but the last one also takes the spacing after it
                    mutableIntList[size2] = subList[size2].width +
                            if (size2 < subList.lastIndex) {
                                // Widths 50 and 60 with 8 px spacing become 58 and 60, so the
                                // arrangement keeps the gap between items.
                                e.roundToPx(c)
                            } else {
                                0
                            }
                }
                val size3 = Arrangements.start
                val mutableIntList2 = IntArray(subList.size)
                val layoutDirection = e.getLayoutDirection()
                // The row's positions are filled using the available width from the index slot and
                // the layout direction.
                size3.arrange(e, index, mutableIntList, layoutDirection, mutableIntList2)
                for (i in subList.indices) {
                    val startPosition = mutableIntList2[i]
                    PlacementScope.place(
                        scope,
                        subList[i],
                        startPosition,
                        (g[size] as Number).toInt()
                    )
                }
            }
            Unit
        }

        3 -> {
            val d = first as Array<Placeable>
            val e = second as RowColumnPolicy
            val g = third as IntArray
            val scope = p1 as PlacementScope
            var i = 0
            for (placeable in d) {
                val next = i + 1
                Intrinsics.checkNotNull(placeable)
                val parentData = placeable.parentData()
                var alignment: CrossAxisAlignment? = null
                val rowColumnData = if (parentData is RowColumnParentData) parentData else null
                if (rowColumnData != null) {
                    alignment = rowColumnData.crossAxisAlignment
                }
                // An item's own cross-axis alignment from its parent data takes precedence;
                // otherwise the policy's alignment positions it from its height and the index
                // size.
                val horizontalAlignment = alignment?.align(
                    index,
                    LayoutDirection.Ltr,
                    placeable
                ) ?: e.alignment.align(
                    placeable.height,
                    index
                )
                PlacementScope.place(
                    scope,
                    placeable,
                    g[i],
                    horizontalAlignment
                )
                i = next
            }
            Unit
        }

        else -> {
            val d = first as DerivedState
            val e = second as IntHolder
            val g = third as MutableObjectIntMap
            // Reading the derived state from inside its own calculation is rejected before
            // anything is recorded.
            if (p1 === d) {
                throw IllegalStateException("A derived state calculation cannot read itself")
            }
            if (p1 is StateObject) {
                // Keep the smallest nesting level at which the state object was read
                val nesting = e.value - index
                val found = g.findIndex(p1)
                g.set(p1, Math.min(nesting, if (found >= 0) g.values[found] else Int.MAX_VALUE))
            }
            Unit
        }
    }
}
