/*
 * Shows product slider items full screen inside an expanded bottom sheet dialog, then hands the
 * items back to the caller when it closes. newInstance packs the items and a result key into the
 * arguments. onViewCreated reads them back, works out the selected page from the items, and loads
 * both into the view model. The Compose page draws from the view model and closes the dialog
 * through its callback. On dismiss, the items are copied with only the current page flagged as
 * selected and posted as a fragment result under the stored key, so the caller must listen on the
 * key it passed in.
 */
package com.seldetra.core.android.product.fullScreenProductSlider

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.getSelectedSliderPosition
import ui.composeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.setFragmentResult
import theme.AppTheme

@AndroidEntryPoint
class FullScreenSliderFragment : Hilt_FullScreenSliderFragment(), LiveDataObserveProtocol {

    private val viewModel: FullScreenSliderViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is built, because onCreateDialog passes the theme set
        // here.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded; the peek height only sets how far it drops when the
            // user drags it down.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
        return bottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Each item's index is compared with this position, so with three items and position 1 the
        // flags come out false, true, false.
        val selectedPositions = viewModel.selectedPosition
        // When no key is set, the result is posted under "no_key" instead of under the caller's
        // key.
        val filterResultKey = viewModel.filterResultKey.value ?: "no_key"

        // Only the item on the currently shown page is returned as selected
        val result = viewModel.productSlideItems
            .value?.mapIndexed { index, item ->
                item.copy(selectedPosition = (index == selectedPositions))
            } ?: listOf()

        setFragmentResult(filterResultKey, bundleOf("bkey_fullscreen_slider" to ArrayList(result)))

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments, or a missing list, give an empty list.
        val items = arguments?.let { bundle ->
            BundleCompat.getParcelableArrayList(bundle, ARG_SLIDER_ITEMS, ProductSliderItem::class.java)
        } ?: listOf()
        val selectedPosition = items.getSelectedSliderPosition()
        viewModel.setProductSlideItems(items)
        viewModel.onSetSelectedPosition(selectedPosition)

        // Unlike the read above, this throws when there are no arguments; a missing key becomes an
        // empty string.
        val productListKey = requireArguments().getString(ARG_RESULT_KET).orEmpty()
        viewModel.setResultKey(productListKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        AppTheme {
                Surface {
                    // Closing from the page goes through onDismiss, which is where the result is
                    // posted.
                    FullScreenSliderPage(Modifier, viewModel) { dismiss() }
                }
        }
    }

    companion object {

        private const val ARG_SLIDER_ITEMS = "arg_slider_items"
        private const val ARG_RESULT_KET = "arg_result_ket"

        const val TAG: String = "tg_full_screen_slider"

        @JvmStatic
        fun newInstance(
            sliderItems: List<ProductSliderItem>,
            resultKey: String
        ): FullScreenSliderFragment = FullScreenSliderFragment().apply {
            arguments = Bundle().apply {
                // putParcelableArrayList needs an ArrayList, so the list is copied into one.
                putParcelableArrayList(ARG_SLIDER_ITEMS, ArrayList(sliderItems))
                putString(ARG_RESULT_KET, resultKey)
            }
        }
    }

}
