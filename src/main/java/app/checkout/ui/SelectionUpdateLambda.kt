/*
 * Reacts to new layout coordinates of a text field: it stores them on the field state and its
 * layout proxy and then, only when selection is enabled, updates toolbar and handle visibility to
 * match the current handle state. It then syncs the selection with the text value and offset
 * mapping, and finally passes the fresh text layout to the platform input session when the field
 * is focused and its coordinates are attached. The steps share the field state, so the coordinates
 * must be stored before the proxy is read further down.
 */
package app.checkout.ui

import androidx.room.b_2
import input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.layout.LayoutCoordinates
import platform.WindowInfo
import androidx.compose.ui.platform.WindowInfoImpl
import androidx.compose.runtime.snapshots.SnapshotMutableState
import selection.SelectionManager
import shared.Bounds
import shared.HandleVisibility
import text.TextRanges

public class SelectionUpdateLambda(
    public val state: FieldState,
    public val selectionEnabled: Boolean,
    public val selectionModifier: WindowInfo,
    public val textFieldState: SelectionManager,
    public val textLayoutProvider: TextFieldValue,
    public val offsetMapping: OffsetMapping,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any {
        val fieldState = state
        val cursorHandleState = fieldState.cursorHandleVisible
        val coordinates = p as LayoutCoordinates
        // The coordinates are stored before any check, so they stay current even when selection is
        // disabled.
        fieldState.layoutCoordinates = coordinates
        val proxy = fieldState.layoutProxy()
        if (proxy != null) {
            proxy.innerCoordinates = coordinates
        }
        if (selectionEnabled) {
            if (fieldState.handleState() == HandleState.Selection) {
                // The toolbar is shown only when both the toolbar flag and the window focus flag
                // are true; otherwise it is hidden.
                if ((fieldState.showFloatingToolbar as SnapshotMutableState).value as Boolean && ((selectionModifier as WindowInfoImpl).focusedState as SnapshotMutableState).value as Boolean) {
                    textFieldState.showToolbar()
                } else {
                    textFieldState.hideToolbar()
                }
                val startVisible = HandleVisibility.isVisible(textFieldState, true)
                val startHandleState = fieldState.startHandleVisible
                (startHandleState as SnapshotMutableState).value = startVisible
                val endVisible = HandleVisibility.isVisible(textFieldState, false)
                val endHandleState = fieldState.endHandleVisible
                (endHandleState as SnapshotMutableState).value = endVisible
                // In selection mode, the cursor handle state follows whether the selection is
                // collapsed.
                val collapsed = TextRanges.collapsed(textLayoutProvider.selection)
                (cursorHandleState as SnapshotMutableState).value = collapsed
            } else if (fieldState.handleState() == HandleState.Cursor) {
                val cursorVisible = HandleVisibility.isVisible(textFieldState, true)
                (cursorHandleState as SnapshotMutableState).value = cursorVisible
            }
            // The sync runs for every handle state once selection is enabled, not just for the two
            // handled above.
            TextFieldHelpers.syncSelection(
                fieldState,
                textLayoutProvider,
                offsetMapping
            )
            val currentProxy = fieldState.layoutProxy()
            if (currentProxy != null) {
                val session = fieldState.inputSession
                // A layout is only reported while an input session exists and the field has focus.
                if (session != null && fieldState.hasFocus()) {
                    val innerCoordinates = currentProxy.innerCoordinates
                    // Bounds are computed only from coordinates still attached to the layout tree.
                    if (innerCoordinates != null && innerCoordinates.isAttached()) {
                        val decorationCoordinates = currentProxy.decorationCoordinates
                        if (decorationCoordinates != null) {
                            val layoutResult = currentProxy.value
                            val positionCallback = b_2(1, innerCoordinates)
                            val visibleBounds = Bounds.visibleBounds(innerCoordinates)
                            // Decoration bounds are measured in the inner coordinates' space, the
                            // same space as the visible bounds.
                            val decorationBounds = innerCoordinates.localBoundingBoxOf(decorationCoordinates, false)
                            // Only the session that is still active may report the layout
                            if (session.service.currentSession.get() == session) {
                                session.platformService.updateTextLayoutResult(
                                    textLayoutProvider,
                                    offsetMapping,
                                    layoutResult,
                                    positionCallback,
                                    visibleBounds,
                                    decorationBounds
                                )
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
