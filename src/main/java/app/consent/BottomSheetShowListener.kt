package app.consent

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(
    private val behaviorMode: Int,
) : DialogInterface.OnShowListener {
    /**
     * Casts without checking, so a null or non-BottomSheetDialog argument throws.
     */
    override fun onShow(dialog: DialogInterface?) {
        // Both branches turn dragging off, so every behaviorMode acts the same.
        when (behaviorMode) {
            0 -> {
                // disable swipe to dismiss
                (dialog as BottomSheetDialog).behavior.isDraggable = false
            }
            else -> {
                // disable swipe to dismiss
                (dialog as BottomSheetDialog).behavior.isDraggable = false
            }
        }
    }
}
