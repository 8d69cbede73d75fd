/*
 * Wraps one of four single-argument callbacks in one function object, holding a float and two
 * other values and picking the behaviour by a kind tag. One kind draws content and then a shifted,
 * rotated path; one advances an animation by one frame and reports the change; one places a child
 * at an animated horizontal offset; the fallback moves a scroll toward a target and cancels the
 * animation when the scroll stops keeping up. The secondary constructors reorder their arguments
 * into the float and two value slots and fix the kind, so each kind relies on the types and
 * positions its branch casts.
 */
package app.checkout.ui

import animation.AnimationScope
import animation.FloatVector
import drawutil.DrawContexts
import gestures.UpdatableAnimation
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawTransform
import kotlin.jvm.internal.Ref
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import lazy.ScrollScopeImpl
import material.AnimatedOffset
import node.LayoutNodeDrawScope
import numeric.Rounding
import androidx.compose.runtime.snapshots.SnapshotMutableState

public class DispatchLambda(
    public val floatArg: Float,
    public val firstArg: Any?,
    public val secondArg: Any?,
    public val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Keeps the float as the fallback offset for kind 2, used when the animated offset has no
     * animatable.
     */
    constructor(d: Placeable, e: AnimatedOffset, c: Float) : this(c, d, e, 2)

    /**
     * Uses the float as a time divisor for kind 1, so zero means jumping straight to the end.
     */
    constructor(d: UpdatableAnimation, c: Float, e: Function1<Any?, Any?>) : this(c, d, e, 1)

    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val c = floatArg
            val d = firstArg as Path
            val e = secondArg as Brush
            val scope = p1 as LayoutNodeDrawScope
            // The node's own content is drawn first, so the path ends up painted on top of it.
            scope.drawContent()
            val drawScope = scope.canvasScope
            val drawContext = drawScope.drawContext
            // The size and canvas state are saved so the finally block can restore both, even if
            // drawing the path throws.
            val previousSize = drawContext.currentSize()
            drawContext.canvas().save()
            try {
                // Shift by the offset, then turn the path by 45 degrees around the origin
                val transform = drawContext.transform as DrawTransform
                transform.translate(c, 0.0f)
                transform.rotate(0L, 45.0f)
                drawScope.drawPath(d, e)
            } finally {
                DrawContexts.restore(drawContext, previousSize)
            }
            Unit
        }

        1 -> {
            val d = firstArg as UpdatableAnimation
            val onDelta = secondArg as Function1<Any?, Any?>
            val frameTime = p1 as Long
            // Long.MIN_VALUE marks an animation with no frame yet, so the first frame sees zero
            // elapsed time.
            if (d.lastFrameTime == Long.MIN_VALUE) {
                d.lastFrameTime = frameTime
            }
            val startValue = d.value
            val startVector = FloatVector(startValue)
            val c = floatArg
            val target = UpdatableAnimation.zero
            // A zero divisor uses the full duration, landing on the end value at once; otherwise
            // elapsed nanoseconds are divided, e.g. 16 000 000 ns over 2.0 gives a play time of 8
            // 000 000.
            val playTimeNanos = if (c == 0.0f) {
                d.spec.durationNanos(
                    FloatVector(
                        startValue
                    ), target, d.velocity
                )
            } else {
                Rounding.roundToLong((frameTime - d.lastFrameTime) / c)
            }
            // Each frame restarts from the current value and velocity toward zero, instead of
            // following one fixed curve.
            val newValue = (d.spec.valueFromNanos(
                playTimeNanos,
                startVector,
                target,
                d.velocity
            ) as FloatVector).value
            d.velocity = d.spec.velocityFromNanos(
                playTimeNanos,
                startVector,
                target,
                d.velocity
            ) as FloatVector
            d.lastFrameTime = frameTime
            // Moving from 100 to 80 gives a delta of 20, which is passed to the callback after the
            // stored value is updated.
            val delta = d.value - newValue
            d.value = newValue
            onDelta.invoke(delta)
            Unit
        }

        2 -> {
            val d = firstArg as Placeable
            val e = secondArg as AnimatedOffset
            val scope = p1 as PlacementScope
            // If the animatable is present, its current value replaces the float; either way the
            // offset is cut to Int, so 12.7 is placed at 12.
            var size = floatArg
            val c = e.animatable
            if (c != null) {
                size = (c.currentValue() as Number).toFloat()
            }
            PlacementScope.placeRelative(
                scope,
                d,
                size.toInt(), 0
            )
            Unit
        }

        else -> {
            val d = firstArg as Ref.FloatRef
            val e = secondArg as ScrollScopeImpl
            val i = p1 as AnimationScope
            // The float is the scroll target; a positive target takes the smaller of it and the
            // animated value, a negative one the larger, and zero leaves the result at 0.
            var velocity = floatArg
            var res = 0f
            if (velocity > 0.0f) {
                val current = ((i.state as SnapshotMutableState).value as Number).toFloat()
                // With target 100 and an animated value of 40, the result is 40; with a value of
                // 130 it stays clamped at 100.
                if (!(current > velocity)) {
                    velocity = current
                }
                res = velocity
            } else if (velocity < 0.0f) {
                val current = ((i.state as SnapshotMutableState).value as Number).toFloat()
                if (!(current < velocity)) {
                    velocity = current
                }
                res = velocity
            }
            // Only the distance beyond what was already scrolled is requested, because the
            // reference keeps a running total.
            val delta = res - d.element
            // Stop the animation once scrolling is not fully consumed or the target is clamped
            if (delta != e.scrollBy(delta) || res != ((i.state as SnapshotMutableState).value as Number).toFloat()) {
                i.cancel()
            }
            // The running total moves by the full requested delta, even when the animation was
            // just cancelled.
            d.element += delta
            Unit
        }
    }
}
