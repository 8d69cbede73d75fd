/*
 * Sets the selection semantics of one segment: the Selected flag, role 0, a click action bound to
 * itemIndex and state, and a state description of "Selected" or "Not selected" that matches the
 * flag.
 */
package app.checkout

import app.selection.IndexedClickAction
import app.semantics.SemanticKeys
import app.semantics.SemanticsReceiver
import app.semantics.onClick
import app.semantics.setRole
import kotlin.Unit

class SelectedSemanticsSetter(
    val selected: Boolean,
    val state: SegmentState,
    val itemIndex: Int,
) : Function1<SemanticsReceiver, Unit> {
    public override operator fun invoke(semantics: SemanticsReceiver) {
        semantics.set(SemanticKeys.Selected, selected)
        semantics.setRole(0)
        semantics.onClick(IndexedClickAction(itemIndex, 1, state))

        val selectionState = if (selected) "Selected" else "Not selected"
        semantics.set(SemanticKeys.StateDescription, selectionState)
    }
}
