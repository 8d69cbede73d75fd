/*
 * As a DisposableEffect result, it stops whichever timer view the state holds at disposal time; a
 * null value means nothing is stopped.
 */
package com.seldetra.core.android.checkout

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedTimerView

class ExpeditedTimerDisposable(private val timerView: MutableState<ExpeditedTimerView?>) : DisposableEffectResult {
    override fun dispose() {
        timerView
            .value
            ?.stop()
    }
}
