/*
 * Wraps a modifier with a remembered PlacementModifier driven by two animated states: a float
 * heading to 1.0 when disabled or to the value held in fadeState.state when enabled, and an int
 * heading to 0 or enabledTarget.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.effects.PlacementModifier
import app.coroutines.ChannelFlowSource

class FadeModifier(val enabled: Boolean, val fadeState: SegmentState, val duration: Int) : ChannelFlowSource {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changed: Any?
    ): Any? {
        val modifier = receiver as Modifier
        val composer = composerArg as androidx.compose.runtime.Composer
        composer.a0(2007847604)

        val value: Float = if (!enabled) {
            1.0F
        } else {
            ((fadeState.state as u2.j2_2).value as Number).toFloat()
        }

        val animateFloat: State<*> = i1.e_2.b(value, null, null, composer, 0, 0x1E)
        val animateInt: State<*> = i1.e_2.a(if (!enabled) 0 else SegmentsLayoutKt.enabledTarget, null, composer, 0, 0x0E)

        composer.a0(356789871)
        // A change in either animation, duration or fadeState rebuilds the PlacementModifier;
        // otherwise the stored one is reused, and an Empty slot builds it.
        val inputsChanged = composer.f(animateFloat) or composer.d(duration) or composer.f(fadeState) or composer.f(animateInt)
        var remembered = composer.P()
        if (inputsChanged || remembered === Composer.Empty) {
            remembered = PlacementModifier(duration, fadeState, animateFloat, animateInt)
            composer.l0(remembered)
        }
        val function = remembered as Function1<Any?, Unit>
        // Closes the 356789871 group; the second p(false) closes the one opened at entry.
        composer.p(false)

        val custom = q3.y_2.p(modifier, function)
        composer.p(false)

        return custom
    }
}
