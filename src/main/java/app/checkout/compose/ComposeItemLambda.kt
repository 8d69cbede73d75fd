/*
 * Implements several three-argument composable callbacks in one class. kind selects the branch,
 * and data holds the single captured value that each branch casts for its own use. Branches 0 to 2
 * render context menu item text or icons, branch 3 shows a plain tooltip with captured text, and
 * branch 4 returns a modifier that scales and fades with a visibility transition. Any other kind
 * renders the expedite checkout row for a shipping method. The third argument carries changed
 * flags, which the composable branches test to decide between running the body and skipping to the
 * group end.
 */
package app.checkout.compose

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIExpedite
import composables.ComposableLambdas
import foundation.PaddingModifiers
import functions.ChannelFlowSource
import gestures.ItemScope
import androidx.compose.ui.graphics.Color
import graphics.GraphicsLayers
import material.MotionSchemes
import material.TooltipKt
import androidx.compose.material3.TooltipScope
import material.TooltipTextLambda
import menudata.MenuItemData
import modifiers.EmptyModifier
import androidx.compose.ui.Modifier
import motion.MotionToken
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotMutableState
import transitions.Converters
import transitions.TransitionAnimations
import transitions.TransitionHolder

// One class holds many three-argument lambdas; kind picks the body.
class ComposeItemLambda(
    @JvmField val kind: Int,
    @JvmField val data: Any?
) : ChannelFlowSource {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (kind) {
        0 -> {
            val color = (p1 as Color).value
            val composer = p2 as Composer?
            var flags = (p3 as Number).toInt()
            // When the caller left bits 1-2 unset, the branch checks the color itself and records
            // 4 if it changed or 2 if not; for example, flags 0 with an unchanged color become 2.
            if ((flags and 6) == 0) {
                flags = flags or if ((composer as Composer).changedLong(color)) 4 else 2
            }
            val composerImpl = composer as Composer
            // Skipping is possible only when flags masked with 0x13 equal 18, meaning bits with
            // values 16 and 2 are set and bit 0 is clear.
            if (composerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                // (flags shl 3) and 0x70 moves the color's changed bits from bits 1-2 up to bits
                // 4-6 before they are passed to menuItemText.
                ContextMenuContent.menuItemText((data as MenuItemData).label, color, composerImpl, (flags shl 3) and 0x70)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            (p1 as Color).value
            val composer = p2 as Composer?
            val flags = (p3 as Number).toInt()
            val composerImpl = composer as Composer
            // Both icon branches ignore the color argument and may skip only when flags masked
            // with 0x11 equal 16.
            if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                val drawable = data as Drawable?
                ViewBinder.shared.drawableIcon(drawable, composerImpl, 48)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            (p1 as Color).value
            val composer = p2 as Composer?
            val flags = (p3 as Number).toInt()
            val composerImpl = composer as Composer
            if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                val icon = (data as RemoteAction).icon
                ViewBinder.shared.platformIcon(icon, composerImpl, 48)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val scope = p1 as TooltipScope?
            val composer = p2 as Composer?
            var flags = (p3 as Number).toInt()
            if ((flags and 6) == 0) {
                // When the bit with value 8 is set, the scope is compared with changedInstance
                // instead of changed.
                val changed = if ((flags and 8) == 0) {
                    (composer as Composer).changed(scope)
                } else {
                    (composer as Composer).changedInstance(scope)
                }
                flags = flags or if (changed) 4 else 2
            }
            val composerImpl = composer as Composer
            if (composerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                // Passes on only the scope's changed bits (flags and 0xe) plus a fixed high flag;
                // the other arguments are zero or null, and the text content is a remembered
                // lambda built from data.
                TooltipKt.plainTooltip(
                    scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                    ComposableLambdas.rememberLambda(-999924215, TooltipTextLambda(data as String?, 0), composerImpl),
                    composerImpl, (flags and 0xe) or 0x30000000
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val modifier = p1 as Modifier?
            val composer = p2 as Composer?
            (p3 as Number).toInt()
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1498516085)
            val scaleSpec = MotionSchemes.motionSpec(MotionToken.FastSpatial, composerImpl)
            val alphaSpec = MotionSchemes.motionSpec(MotionToken.FastEffects, composerImpl)
            val transition = data as TransitionHolder
            val converter = Converters.floatConverter
            val current = transition.currentState()
            val targetState = transition.targetState
            val currentVisible = current as Boolean
            composerImpl.startReplaceGroup(-1553362193)
            val full = 1.0f
            // Scale runs between 0.8 when hidden and 1.0 when visible, and alpha below runs
            // between 0.0 and 1.0; both read the transition's current state and the target state's
            // value.
            val initialScale = if (currentVisible) 1.0f else 0.8f
            composerImpl.endGroup(false)
            val target = targetState as SnapshotMutableState<*>
            val targetVisible = target.getValue() as Boolean
            composerImpl.startReplaceGroup(-1553362193)
            val targetScale = if (targetVisible) 1.0f else 0.8f
            composerImpl.endGroup(false)
            transition.readSegment()
            composerImpl.startReplaceGroup(386845748)
            composerImpl.endGroup(false)
            // Each animateValue call drives one float from the transition with its own spec:
            // FastSpatial for scale and FastEffects for alpha.
            val scale = TransitionAnimations.animateValue(transition, initialScale, targetScale, scaleSpec, converter, composerImpl, 196608)
            val alphaVisible = transition.currentState() as Boolean
            composerImpl.startReplaceGroup(2073045083)
            val initialAlpha = if (alphaVisible) 1.0f else 0.0f
            composerImpl.endGroup(false)
            val alphaTargetVisible = target.getValue() as Boolean
            composerImpl.startReplaceGroup(2073045083)
            val targetAlpha = if (!alphaTargetVisible) 0.0f else full
            composerImpl.endGroup(false)
            transition.readSegment()
            composerImpl.startReplaceGroup(-281714272)
            composerImpl.endGroup(false)
            val alpha = TransitionAnimations.animateValue(transition, initialAlpha, targetAlpha, alphaSpec, converter, composerImpl, 196608)
            // scale on both axes, fade with alpha
            val result = GraphicsLayers.graphicsLayer(
                modifier, (scale.getValue() as Number).toFloat(),
                (scale.getValue() as Number).toFloat(), (alpha.getValue() as Number).toFloat(), 0.0f, null,
                131064
            )
            // Closes the replace group opened at the start of the branch; the modifier with the
            // graphics layer applied is the branch's return value.
            composerImpl.endGroup(false)
            result
        }
        else -> {
            p1 as ItemScope
            val composer = p2 as Composer?
            val flags = (p3 as Number).toInt()
            // Skips only when the flags mark the inputs unchanged and the composer is skipping;
            // otherwise it draws the row, or nothing when data is null.
            if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val item = data as ShippingMethodItem?
                if (item != null) {
                    CheckoutUIExpedite(PaddingModifiers.paddingDefault(EmptyModifier.instance, 0.0f, 0.0f, 0.0f, 8, 7), item, composer, 6, 0)
                }
            }
            Unit
        }
    }
}
