/*
 * Returns the modifier extended with a remembered ToolbarCallback and, while trackedImeVisibility
 * is true, follows the IME visibility of the current View through a produced state and hands it,
 * with ImeFocusEffect, to u2.j.g. Both MutableState<Boolean> values start false and are remembered
 * once; the callback receives both, and ImeFocusEffect receives isTracked. invoke never writes
 * either state, so the tracking branch stays skipped until another holder sets
 * trackedImeVisibility to true.
 */
package app.checkout

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.effects.ImeFocusEffect
import app.compose.groups.ComposerGroups
import app.compose.producers.ViewStateProducer
import app.compose.tooltip.ImeUtils
import app.coroutines.ChannelFlowSource
import com.seldetra.core.android.base_ui.customView.toolbar.ToolbarCallback

object ImeVisibilityModifier : ChannelFlowSource {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val modifier = receiver as Modifier
        val composer = composerArg as androidx.compose.runtime.Composer
        composer.a0(1093035757)

        val a = Composer.Empty
        composer.a0(-245170963)
        var rV = composer.P()

        if (rV === a) {
            rV = androidx.compose.runtime.d_2.h(java.lang.Boolean.FALSE)
            composer.l0(rV)
        }
        val trackedImeVisibility = rV as MutableState<Boolean>

        var rV2 = ComposerGroups.nextGroupSlot(composer, false, -245168435)

        if (rV2 === a) {
            rV2 = androidx.compose.runtime.d_2.h(java.lang.Boolean.FALSE)
            composer.l0(rV2)
        }
        val isTracked = rV2 as MutableState<Boolean>
        composer.p(false)

        composer.a0(-245166802)
        // Opens and closes balance inside this branch, so the group depth after it is the same
        // whether or not tracking runs.
        if (trackedImeVisibility.value) {
            composer.a0(-1119664041)
            val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
            val v = ImeUtils.isImeVisible(view)

            composer.a0(339012386)
            val viewChanged = composer.h(view)
            var rV3 = composer.P()

            // A view that composer.h reports as changed rebuilds the producer, so it stays tied to
            // the current View.
            if (viewChanged || rV3 === a) {
                rV3 = ViewStateProducer(view, null, 18)
                composer.l0(rV3)
            }
            val function2 = rV3 as Function2<Any?, Any?, Any?>
            composer.p(false)

            val produceState: State<*> = androidx.compose.runtime.d_2.i(v, function2, composer)
            composer.p(false)

            val manager = composer.j(k4.j1_2.i) as androidx.compose.ui.focus.FocusManager

            val value = produceState.value as Boolean

            composer.a0(-245161693)
            // ImeFocusEffect is rebuilt when either the produced state or the FocusManager
            // changes; isTracked is not a key because its remembered object is created only once.
            val z = composer.f(produceState) or composer.h(manager)
            var rV4 = composer.P()

            if (z || rV4 === a) {
                val effect = ImeFocusEffect(
                    manager, produceState, isTracked, null,
                    3
                )
                composer.l0(effect)
                rV4 = effect
            }
            val invoke = rV4 as Function2<Any?, Any?, Any?>
            composer.p(false)

            u2.j.g(value, invoke, composer)
        }

        var rV5 = ComposerGroups.nextGroupSlot(composer, false, -245154034)
        // Built only when its slot is Empty, so the same ToolbarCallback instance is kept across
        // recompositions.
        if (rV5 === a) {
            rV5 = ToolbarCallback(
                trackedImeVisibility,
                isTracked,
                1
            )
            composer.l0(rV5)
        }
        val o22 = rV5 as Function1<Any?, Unit>
        composer.p(false)
        val t = o3.d_2.t(modifier, o22)
        composer.p(false)

        return t
    }
}
