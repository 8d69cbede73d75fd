/*
 * Shows a pickup-store shipping screen in a bottom-sheet dialog that opens fully expanded, with
 * Compose content backed by a fragment-scoped view model. onCreate sets the style, onCreateDialog
 * builds the sheet with that theme, onCreateView hosts the Compose content, and onViewCreated
 * writes the shipping value and then observes it.
 */
package app.pickupstore

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cms.block.InjectedFragment
import ui.composeView
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol

class PickupStoreShippingSheet : InjectedFragment(2), LiveDataObserveProtocol {
    /**
     * viewModels() scopes the model to this fragment and creates it on first access.
     */
    private val viewModel: PickupStoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because the theme passed to the dialog there comes from
        // this call.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded; peekHeight sets the height it keeps when collapsed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView(this) {
        PickupStoreShippingView(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is set before observe, so the observer receives it as soon as the view's
        // lifecycle is active.
        viewModel.shippingLiveData.value = "pickup-store-shipping-app"
        observe(viewModel.shippingLiveData) { }
    }
}
