/*
 * Holds two layout callbacks. LayoutBoundsCallback stores the anchor's coordinates and width on
 * each layout. It then reads the host view's visible window frame, insets it by margin on both
 * sides, and stores in topPos the larger gap above or below the anchor. That value is clamped to
 * zero. LinePlacement places measured children at precomputed positions along one axis and aligns
 * each on the other.
 */
package app.sheet

import android.graphics.Rect
import app.common.SizeOps
import app.compose.tooltip.Alignments
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import foundation.LineParentData
import foundation.LinePolicy
import geometry.RectF2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import numbers.roundToNearest
import kotlin.math.max

class LayoutBoundsCallback(
    private val dislogState: PopupHost,
    private val margin: Int,
    private val it: MutableState<LayoutCoordinates?>,
    private val widthState: MutableIntState,
    private val topPos: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Stored first because the bounds step below reads the anchor back through this state.
        it.value = coordinates
        // 记录宽度（打包尺寸的高 32 位）
        widthState.update((coordinates.size() shr 32).toInt())
        // 根据锚点在窗口可见区域中的位置计算可用高度
        // 1. 获取窗口可见区域
        val displayFrame = Rect().apply {
            dislogState.view.getWindowVisibleDisplayFrame(this)
        }

        // 2. 可见区域扣除上下边距后的最大高度
        val maxHeightInWindow = displayFrame.run { bottom - top } - margin * 2
        val visibleTop = displayFrame.top + margin
        // Example: a frame from 0 to 2000 with margin 16 leaves 16 to 1984; an anchor spanning 500
        // to 600 gives gaps of 484 and 1384, so 1384 is stored.
        val visibleBottom = displayFrame.bottom - margin

        // 3. 计算锚点当前在窗口中的位置
        val bounds = it.value?.takeIf { it.isAttached() }?.run {
            // A missing or detached anchor falls back to RectF2.ZERO.
            Alignments.rectOf(toWindow(0L), SizeOps.toSize(size()))
        } ?: RectF2.ZERO

        // 4. 计算容器高度
        val newContainerHeight = when {
            // 锚点完全位于可见区域之外，使用整个可见高度
            bounds.top > displayFrame.bottom || bounds.bottom < displayFrame.top -> maxHeightInWindow
            // 否则取锚点上方与下方剩余空间中较大的一侧
            else -> roundToNearest(max(bounds.top - visibleTop, visibleBottom - bounds.bottom))
        }
        // 5. 更新状态
        topPos.update(max(newContainerHeight, 0))
    }
}

/**
 * Every placeable must be non-null and positions needs an entry for each, or the loop throws.
 */
class LinePlacement(
    private val placeables: Array<Placeable?>,
    private val policy: LinePolicy,
    private val crossAxisSize: Int,
    private val measureScope: MeasureScope,
    private val positions: IntArray
) : (PlacementScope) -> Unit {
    override fun invoke(placementScope: PlacementScope) {
        var index = 0
        for (placeable in placeables) {
            // Parent data of any other type counts as absent, so the layout's crossAlignment is
            // used.
            val parentData = placeable!!.parentData() as? LineParentData
            val layoutDirection = measureScope.layoutDirection
            val alignment = parentData?.alignment
            // 子项自带对齐方式时优先使用，否则使用布局的交叉轴对齐
            PlacementScope.place(
                placementScope,
                placeable,
                if (alignment != null) alignment.position(crossAxisSize, layoutDirection, placeable)
                else policy.crossAlignment.align(placeable.extent, crossAxisSize, layoutDirection),
                positions[index]
            )
            // The index keeps each placeable paired with its own entry in positions.
            index++
        }
    }
}
