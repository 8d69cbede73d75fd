/*
 * Compose modifier that registers a remembered AutofillNode in the autofill tree on each
 * composition. It updates the node's window bounds at every global positioning, so the service
 * gets the field's current place. Gaining focus requests autofill for the node and losing it
 * cancels; both calls are skipped when no autofill is present.
 */
package com.seldetra.core.android.utils.composeUtils

import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/** Offers the field to the platform autofill service while it has focus; a filled value goes to onFill. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(types: List<AutofillType>, onFill: (String) -> Unit): Modifier = composed {
    // Remembered without keys, so the node keeps the onFill lambda from its first composition.
    val node = remember { AutofillNode(types, onFill = onFill) }
    val autofill = LocalAutofill.current
    LocalAutofillTree.current += node
    onGloballyPositioned { node.boundingBox = it.boundsInWindow() }
        .onFocusChanged { if (it.isFocused) autofill?.requestAutofillForNode(node) else autofill?.cancelAutofillForNode(node) }
}
