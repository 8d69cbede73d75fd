/*
 * Shows a Compose dialog, styled as a bottom sheet, that edits a ProductFilter passed in through
 * its arguments. The filter moves from the arguments into the view model in onViewCreated, and the
 * page edits the view model's tempFilter. Apply or reset sends that filter back to the caller as a
 * fragment result and then dismisses. Unauthorized events are forwarded to the host activity.
 */
package com.seldetra.core.android.newReleases.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.groupProduct.model.ProductFilter
import theme.AppTheme
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import ui.composeView

@AndroidEntryPoint
class CommonFilterDialogFragment : Hilt_CommonFilterDialogFragment(), LiveDataObserveProtocol {
    companion object {
        private const val ARG_FILTER = "arg_filter"
        const val TAG = "common_filter_dialog_fragment"

        @JvmStatic
        fun newInstance(filter: ProductFilter): CommonFilterDialogFragment = CommonFilterDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_FILTER, filter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    private val viewModel by viewModels<CommonFilterDialogViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, the dialog closes before the view model ever receives a
        // filter.
        val filter = BundleCompat.getParcelable(requireArguments(), ARG_FILTER, ProductFilter::class.java)
        if (filter == null) dismiss() else viewModel.setFilter(filter)


        // Requires the host to be a BaseActivity; the cast throws otherwise.
        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return composeView(this) {
            AppTheme {
                Surface(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    CommonFilterDialogPage(
                        viewModel = viewModel,
                        onApplyFilter = { onSelectFilters(viewModel.tempFilter.value) },
                        onResetFilter = { onResetFilter(viewModel.tempFilter.value) },
                    )
                }
            }
        }
    }

    /**
     * Clears isSelected on every option and keeps the other fields, so [A selected, B not] becomes
     * [A not, B not]. A null filter sends no result but still dismisses.
     */
    private fun onResetFilter(tempFilter: ProductFilter?) {
        tempFilter?.copy(options = tempFilter.options.map {f ->
            f.copy(isSelected = false)
        })?.let {
            setFragmentResult("rk_common_filter_dialog_result", bundleOf("bk_common_filter_dialog_result" to it))
        }
        dismiss()
    }

    /**
     * The result uses the same keys as reset, so one listener handles both outcomes.
     */
    private fun onSelectFilters(updatedFilters: ProductFilter?) {
        updatedFilters?.let {
            setFragmentResult("rk_common_filter_dialog_result", bundleOf("bk_common_filter_dialog_result" to it))
        }
        dismiss()
    }
}
