/*
 * Implements many small callbacks as one reusable function object: the constructor stores a branch
 * number in kind and two captured values, and each invoke casts those values and the argument to
 * the types that branch expects. The branches cover regex match tracking, view-binding inflation,
 * path and indicator drawing, drag and scroll forwarding, segmented-control dividers and index
 * changes, semantics setup, shipping selection, handler cleanup, lifecycle-driven accessibility
 * refresh and scaled-size tracking. A value of the wrong type for the chosen kind fails with a
 * ClassCastException at the cast. Branches that only cause side effects return Unit, while a few
 * return a value the caller uses.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import animation.AnimatedFloat
import animation.AnimatedValue
import bindingdelegate.R
import androidx.viewbinding.ViewBinding
import chips.ChipHost
import com.google.android.libraries.places.internal.j3_2
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.ToolbarFunctionWrapper
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.utils.UserStore
import app.coroutines.CoroutineLauncher
import coroutines.TaskScope
import dispatch.HandlerDispatcher
import drawscope.DrawSurface
import drawscope.FillStyle
import drawscope.StrokeStyle
import events.EventPayload
import geometry.Offsets
import geometry.PackedSize
import androidx.compose.foundation.gestures.Orientation
import gestures.DragChannel
import gestures.DragController
import gestures.DragDelta
import gestures.DraggableConfig
import gestures.PendingDelta
import gestures.ScrollLogicNode
import gestures.ScrollRequest
import gestures.ScrollableNode
import androidx.compose.ui.graphics.Color
import graphics.LayerScope
import graphics.PaintBrush
import graphics.PathOutline
import graphics.ShapePath
import graphics.SolidPaint
import graphics.TransformOrigins
import inflaters.BindingInflater
import interaction.InteractionEmitter
import interaction.PendingInteraction
import interaction.TrackedInteraction
import kotlin.jvm.internal.Ref
import layout.MeasuredItem
import layout.PlacementContext
import app.sheet.ButtonState
import app.sheet.ContentNode
import material.HeightTracker
import material.IndicatorDefaults
import material.ScaleCalculator
import material.ScaledContentOwner
import material.ViewActionHolder
import motion.LayerTransform
import motion.OffsetSource
import node.NodeDrawScope
import nodes.MutableNodeVector
import pointer.PointerInputContext
import pointer.PointerPosition
import task.dispatch.DispatchRunnable
import runtime.MutableValueHolder
import runtime.SnapshotValueHolder
import androidx.compose.runtime.ValueHolder
import app.checkout.SegmentColors
import segmented.SegmentDefaults
import app.checkout.SegmentState
import selection.AnchorInfo
import selection.AnchorPair
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import shipping.ui.CartShippingData
import shipping.ui.SelectedShipping
import app.coroutine.CoroutineTask
import text.AccessibilityObserver
import text.HandleDragHandler
import text.HandleDragState
import text.SelectionHolder
import tokens.IndicatorTokens
import units.Dimension
import widgets.DisposeHandle
import app.checkout.ui.PointerHandler
import app.wrapper.WrapperAdapter

/**
 * Single function object that runs one of several lambda bodies, chosen by [kind],
 * on the two captured values [first] and [second].
 */
class DispatchingLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

    /**
     * The owner argument is not stored. This form always selects kind 29, which falls through to
     * the else branch and treats scale as first and size as second.
     */
    constructor(owner: ScaledContentOwner, scale: AnimatedFloat, size: MutableValueHolder<*>) : this(29, scale, size)

    /**
     * Any kind outside 0 to 28 also lands in the else branch, so an unrecognised number runs the
     * scaled-size logic rather than failing.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val startRef = first as Ref.IntRef; val endRef = second as Ref.IntRef
            val m = arg as MatchResult
            // The start is recorded only on the first match, while the end moves forward on every
            // match, so the pair spans from the first match to the last. Matches at 3..5 and
            // 10..12 leave start 3 and exclusive end 13.
            if (startRef.element == -1) startRef.element = m.range.first
            endRef.element = m.range.last + 1
            ""
        }
        1 -> {
            val item = first as CMSBlockListItem
            val listener = second as ClickableHtmlTextViewListener
            val link = arg as String
            // When the item's flag is exactly true, the link goes through the listener's dedicated
            // opener together with the item's login requirement. A false or null flag opens it as
            // a plain URL.
            if (item.isSunbitLink == true) listener.openSunbitLink(link, item.loginRequired) else listener.openTextViewUrl(link)
            Unit
        }
        2 -> {
            val cmsPageInterface = first as CMSPageInterface?
            val product = second as BaseProduct
            // A null page interface makes this a no-op, and the click is dropped.
            cmsPageInterface?.actionOpenProductDetail(product.sku)
            Unit
        }
        3 -> {
            val listener = first as Function1<Any?, Any?>; val product = second as BaseProduct
            listener.invoke(product)
            Unit
        }
        4 -> {
            val fragment = first as Fragment?; val inflate = second as BindingInflater; val context = arg as Context
            // The fragment's inflater is preferred. Without a fragment, one is built from the
            // passed context.
            val inflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
            // A throwaway FrameLayout serves as parent so the root's layout params are resolved,
            // and false keeps the view unattached.
            val binding = inflate.invoke(inflater, FrameLayout(context), false) as ViewBinding
            // Tagging the root with its binding lets later code recover the binding from the view.
            // The root view is the value this branch returns.
            binding.root.apply { setTag(R.id.binding_reference, binding) }
        }
        5 -> {
            val emitter = first as InteractionEmitter; val interaction = second as TrackedInteraction
            emitter.emit(interaction)
            Unit
        }
        6 -> {
            val path = first as ShapePath; val brush = second as PaintBrush
            val drawScope = arg as NodeDrawScope
            // The content is drawn first so the path is painted over it rather than hidden beneath
            // it.
            drawScope.drawContent()
            DrawSurface.drawPath(drawScope, path, brush, 0.0F, null, 60)
            Unit
        }
        7 -> {
            val outline = first as PathOutline; val brush = second as PaintBrush
            val drawScope = arg as NodeDrawScope
            drawScope.drawContent()
            // Same as kind 6, except the path comes from the outline instead of being captured
            // directly.
            DrawSurface.drawPath(drawScope, outline.path, brush, 0.0F, null, 60)
            Unit
        }
        8 -> {
            val emitter = first as InteractionEmitter; val interaction = second as PendingInteraction
            emitter.emit(interaction)
            Unit
        }
        9 -> {
            val onClick = first as Function0<*>; val shouldClose = second as Function0<*>?
            val host = arg as ChipHost
            onClick.invoke()
            // Without a shouldClose check the host is always closed after the click. With one, the
            // host closes only when it returns true.
            if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) host.close()
            Unit
        }
        10 -> {
            val scrollNode = first as ScrollLogicNode; val channel = second as DragChannel
            val delta = (arg as DragDelta).offset
            // Reversal negates both components of the packed offset before one axis is picked out
            // below.
            val scrollFactor = if (scrollNode.shouldReverse()) Offsets.times(delta, -1.0f) else Offsets.times(delta, 1.0f)
            // Vertical uses the low 32 bits (y), horizontal the high 32 bits (x)
            val offset = if (scrollNode.axis == Orientation.Vertical) Float.fromBits((scrollFactor and 0xFFFFFFFFL).toInt()) else Float.fromBits((scrollFactor shr 32).toInt())
            // The single-axis value is converted by the scroll logic and then sent on the drag
            // channel.
            DragChannel.send(channel, scrollNode.scrollLogic.toScrollDelta(offset))
            Unit
        }
        11 -> {
            val adapter = first as WrapperAdapter; val request = second as ScrollRequest
            (adapter.target as MutableNodeVector).remove(request)
            Unit
        }
        12 -> {
            val dragState = first as HandleDragState; val scrollableNode = second as ScrollableNode
            val delta = (arg as DragDelta).offset
            // This uses the same sign-and-axis extraction as kind 10, reading the flags from the
            // scrollable node instead.
            val scrollFactor = if (scrollableNode.reverseDirection) Offsets.times(delta, -1.0f) else Offsets.times(delta, 1.0f)
            val offset = if (scrollableNode.axis == Orientation.Vertical) Float.fromBits((scrollFactor and 0xFFFFFFFFL).toInt()) else Float.fromBits((scrollFactor shr 32).toInt())
            val drag: j3_2 = dragState.drag
            // The chosen axis value is passed through the state's drag object and handed to
            // HandleDragHandler.dispatch.
            HandleDragHandler.dispatch(drag.n as HandleDragHandler, drag.f(offset))
            Unit
        }
        13 -> {
            val controller = first as DragController; val config = second as DraggableConfig
            val dragDelta = arg as DragDelta
            // An inverted delta flips the sign, so the controller receives the drag in the
            // opposite direction.
            val direction = if (!dragDelta.inverted) 1.0f else -1.0f
            val delta = dragDelta.offset
            val scrollFactor = if (config.orientation == Orientation.Horizontal) {
                Offsets.times(Offsets.copy(1, delta, 0.0f), direction)
            } else {
                Offsets.times(Offsets.copy(2, delta, 0.0f), direction)
            }
            // Orientation only decides which copy of the delta is built. The scaled result is
            // dispatched to the controller the same way for both orientations.
            controller.dispatch(1, scrollFactor)
            Unit
        }
        14 -> {
            val slopTolerance = first as PendingDelta; val onAnimate = second as Function1<Any?, Any?>
            arg as Long
            val value = slopTolerance.pending
            // Pending is cleared before the callback runs, so each accumulated delta is delivered
            // once. If pending is 3.5, this call passes 3.5, and a later call with nothing added
            // passes 0.
            slopTolerance.pending = 0.0f
            onAnimate.invoke(value)
            Unit
        }
        15 -> {
            val placeable = first as MeasuredItem; val offsetSource = second as OffsetSource
            val scope = arg as PlacementContext
            // The item is placed at the origin, and its movement comes only from the layer
            // transform driven by offsetSource.
            PlacementContext.placeWithLayer(scope, placeable, 0, 0, LayerTransform(offsetSource, 0), 4)
            Unit
        }
        16 -> {
            val extractText = first as Function1<Any?, Any?>; val tabTitles = second as List<*>
            // The Int argument indexes the titles directly, so an index outside the list throws.
            extractText.invoke(tabTitles[arg as Int])
            Unit
        }
        17 -> {
            val segmentState = first as SegmentState; val dividerAlphas = second as ArrayList<*>
            val canvas = arg as DrawSurface
            // Segment width is the canvas width divided by the segment count. A 300 px canvas with
            // 3 segments gives 100 px.
            val segmentWidth = Float.fromBits((canvas.size() shr 32).toInt()) / segmentState.segmentCount()
            val inset = SegmentDefaults.borderWidth + SegmentDefaults.indicatorInset
            // One vertical divider after each segment
            dividerAlphas.forEachIndexed { index, dividerAlpha ->
                val offsetX = (index + 1) * segmentWidth
                val color = (segmentState.colors.value as SegmentColors).textColor
                val alpha = ((dividerAlpha as ValueHolder<*>).value as Number).toFloat()
                val offsetY = canvas.toPx(inset)
                // X goes in the high 32 bits and y in the low 32 bits, matching how the canvas
                // size is unpacked above. The line starts one inset below the top.
                val start = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
                // The line ends one inset above the bottom, so each divider is inset equally at
                // both ends.
                val endY = Float.fromBits((canvas.size() and 0xFFFFFFFFL).toInt()) - canvas.toPx(inset)
                val end = (offsetX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xFFFFFFFFL)
                // Each divider uses the current text colour, faded by its own animated alpha.
                DrawSurface.drawLine(canvas, color, start, end, 0.0F, 0, alpha, 440)
            }
            Unit
        }
        18 -> {
            val segmentState = first as SegmentState
            val newIndex = PointerHandler.computeIndex(second as PointerInputContext, segmentState, arg as PointerPosition)
            // The state is written and the callback fired only when the pointer maps to a
            // different segment. Repeated events over the same segment do nothing.
            if (newIndex != segmentState.getIndex()) {
                segmentState.selectedIndex.value = newIndex
                (segmentState.onIndexChange.value as Function1<Any?, Any?>).invoke(segmentState.getIndex())
            }
            Unit
        }
        19 -> {
            val view = first as View; val onDispose = second as Function0<*>
            val item = ViewActionHolder(onDispose, view)
            // Returns a handle that keeps the view and its dispose callback together.
            DisposeHandle(7, item)
        }
        20 -> {
            val path = first as ShapePath; val contentNode = second as ContentNode
            val drawScope = arg as NodeDrawScope
            drawScope.drawContent()
            // A null animated colour throws here, so it must be set before this node draws.
            val animatedColor = contentNode.animatedColor!!
            val color = (animatedColor.currentValue() as Color).packed
            DrawSurface.drawPath(drawScope, path, SolidPaint(color), 0.0F, null, 60)
            Unit
        }
        21 -> {
            val heightTracker = first as HeightTracker; val scaleAnimation = second as AnimatedValue
            val layerScope = arg as LayerScope
            val offset = heightTracker.offsetState.currentOffset()
            val height = Float.fromBits((layerScope.size and 0xFFFFFFFFL).toInt())
            // The guard skips NaN values and a zero height, which would otherwise make the origin
            // division below invalid.
            if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                val scale = (scaleAnimation.currentValue() as Number).toFloat()
                layerScope.setScaleX(ScaleCalculator.scaleX(layerScope, scale))
                layerScope.setScaleY(ScaleCalculator.scaleY(layerScope, scale))
                // The pivot's y fraction is (offset + height) / height. With a height of 200 and
                // an offset of -50, the origin sits at 0.75 of the height.
                layerScope.setTransformOrigin(TransformOrigins.of(0.5F, (offset + height) / height))
            }
            Unit
        }
        22 -> {
            val title = first as String; val onOptionsTapped = second as Function0<*>
            val builder = arg as SemanticsReceiver
            // Sets an explicit ordering value, then attaches the title as description and a click
            // action that calls onOptionsTapped.
            builder.set(SemanticsKeys.orderKey, 1.0f)
            SemanticsSetters.setDescription(builder, title)
            SemanticsSetters.setClickAction(builder, ToolbarFunctionWrapper(14, onOptionsTapped))
            Unit
        }
        23 -> {
            val colorState = first as ValueHolder<*>; val progressState = second as ValueHolder<*>
            val drawScope = arg as DrawSurface
            val strokeWidth = drawScope.toPx(IndicatorDefaults.strokeWidth)
            val color = (colorState.value as Color).packed
            val indicatorSize = IndicatorTokens.size
            val divisor = 2f
            val outerRadius = drawScope.toPx(indicatorSize / divisor)
            val halfStroke = strokeWidth / divisor
            // Subtracting half the stroke keeps the ring inside the outer radius. With a 12 px
            // radius and a 2 px stroke, the ring is drawn at 11 px and covers 10 to 12 px.
            DrawSurface.drawCircle(drawScope, color, outerRadius - halfStroke, 0L, StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108)
            // The filled dot is drawn only while the progress dimension is above zero. At zero,
            // only the outline ring shows.
            if (Dimension.compare((progressState.value as Dimension).value, 0) > 0) {
                val fillColor = (colorState.value as Color).packed
                val fillRadius = drawScope.toPx((progressState.value as Dimension).value)
                DrawSurface.drawCircle(drawScope, fillColor, fillRadius - halfStroke, 0L, FillStyle.DEFAULT, 108)
            }
            Unit
        }
        24 -> {
            val holder = first as SelectionHolder; val start = second as AnchorInfo
            val end = arg as AnchorInfo
            // The captured start anchor is paired with the incoming end anchor, replacing the
            // holder's previous pair as a whole.
            val next = AnchorPair(start, end)
            (holder.state as SnapshotValueHolder<Any?>).value = next
            Unit
        }
        25 -> {
            val onShippingMethodChanged = first as Function1<Any?, Any?>; val showLoadingDialog = second as Function0<*>
            val shippingMethod = arg as ShippingMethodItem
            val shippingData = CartShippingData(shippingMethod)
            // The chosen method code is stored before listeners are told, and the loading dialog
            // is shown only after the change callback returns.
            UserStore.setLastSelectedShippingMethodCode(shippingMethod.methodCode)
            onShippingMethodChanged.invoke(SelectedShipping(shippingData))
            showLoadingDialog.invoke()
            Unit
        }
        26 -> {
            val dispatcher = first as HandlerDispatcher; val runnable = second as DispatchRunnable
            // Drops any callbacks for this runnable that are still queued on the dispatcher's
            // handler.
            dispatcher.handler.removeCallbacks(runnable)
            Unit
        }
        27 -> {
            val observer = first as AccessibilityObserver; val manager = second as AccessibilityManager
            // Only resume events trigger a refresh against the manager. Every other lifecycle
            // event is ignored.
            if (arg == Lifecycle.Event.ON_RESUME) observer.refresh(manager)
            Unit
        }
        28 -> {
            val coroutineScope = first as TaskScope; val callback = second as ButtonState
            val payload = arg as EventPayload
            // Work for this payload runs in a coroutine launched in the captured scope, so this
            // callback returns at once.
            CoroutineLauncher.launch(coroutineScope, null, null, CoroutineTask(payload, callback, null, 22), 3)
            Unit
        }
        else -> {
            val scale = ((first as ValueHolder<*>).value as Number).toFloat()
            val areaSize = second as MutableValueHolder<Any?>
            val overflowSize = (arg as PackedSize).packed
            // Width is packed in the high 32 bits, height in the low 32 bits
            val width = Float.fromBits((overflowSize shr 32).toInt()) * scale
            // Both dimensions are scaled by the same factor. A 100 by 40 size at scale 1.5 becomes
            // 150 by 60.
            val height = Float.fromBits((overflowSize and 0xFFFFFFFFL).toInt()) * scale
            // A new packed size is written only when width or height differs, so an equal value is
            // never written back to the holder.
            if (Float.fromBits(((areaSize.value as PackedSize).packed shr 32).toInt()) != width || Float.fromBits(((areaSize.value as PackedSize).packed and 0xFFFFFFFFL).toInt()) != height) {
                val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
                areaSize.value = PackedSize(packedSize)
            }
            Unit
        }
    }
}
