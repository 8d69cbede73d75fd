/*
 * Adapts one-argument callbacks, chosen by kind, to a single Function1 that works on two shared
 * state holders.
 */
package com.seldetra.core.android.base_ui.customView.toolbar

import androidx.compose.runtime.MutableState
import o3.b0_2
import o3.c0_2

class ToolbarCallback(
    private val valueState: MutableState<Any?>,
    private val searchMenuItemAction: MutableState<Any?>,
    private val kind: Int
): Function1<Any?, Any?> {
    /**
     * Kind 0 expects a String and forwards it to updateTimeText; any other kind expects a value
     * that can be cast to both b0_2 and c0_2.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val params = p1 as String
            updateTimeText(
                timeTextState = valueState,
                toolbarCartState = searchMenuItemAction,
                timeText = params
            )
        }
        else -> {
            val params = p1 as b0_2
            if (valueState.value as Boolean != (params as c0_2).a()) {
                valueState.value = params.a()
                // Once the value becomes true, searchMenuItemAction is forced to false.
                if (valueState.value as Boolean) {
                    searchMenuItemAction.value = false
                }
            }
            Unit
        }
    }
}
