/*
 * When the dialog is shown, finds its sheet view by the Material design_bottom_sheet id and, if
 * present, opens it expanded at full parent height with dragging turned off and the collapsed
 * state skipped.
 */
package app.checkout

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Shows the bottom sheet expanded to full height and not draggable. */
class BottomSheetShowListener(
    val dialog: BottomSheetDialog

) : DialogInterface.OnShowListener {

    override fun onShow(
        di: DialogInterface?
    ) {

        val id = R.id.design_bottom_sheet

        val bottomSheet = dialog.findViewById<View>(id)

        // If the dialog has no view with that id, nothing is changed.
        bottomSheet?.let { sheetView ->

            val behavior =
                BottomSheetBehavior.from(sheetView)

            behavior.state =
                BottomSheetBehavior.STATE_EXPANDED

            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.isDraggable = false

            val layoutParams = sheetView.layoutParams

            // The height change only takes effect once the params are assigned back to the view.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheetView.layoutParams = layoutParams
        }

    }
}
