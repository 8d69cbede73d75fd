/*
 * Shows a bottom-sheet dialog that hosts a Compose filter page for a search and returns the
 * resulting filter to the caller through the fragment result API. newInstance packs the search
 * term, the previous filter and a result key into the arguments. onViewCreated copies them into
 * the view model, and observing filterResult makes the view model load the filters. The page's
 * apply and reset callbacks both post a bundle under the caller's key and then dismiss. Callers
 * should build the dialog with newInstance, because without a search term it dismisses itself.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class ProductCategoryFilterNextopiaDialog : Hilt_ProductCategoryFilterNextopiaDialog(),
    LiveDataObserveProtocol {
    private val viewModel by viewModels<ProductCategoryFilterNextopiaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before onCreateDialog, because that method passes the resulting
        // theme to BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded. peekHeight only applies once the sheet is collapsed,
            // for example after the user drags it down.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        AppTheme {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(rememberNestedScrollInteropConnection()),
            ) {
                ProductCategoryFilterLegacyPage(
                    viewModel = viewModel,
                    onApplyFilter = ::onApplyFilter,
                    onResetFilter = ::onResetFilter,
                    onClose = ::dismiss,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key becomes an empty string here, so the view model always receives a non-null
        // key.
        val filterResultKey = requireArguments().getString(ARG_RESULT_KET).orEmpty()
        val filterResult = BundleCompat.getParcelable(
            requireArguments(),
            ARG_OLD_FILTER,
            ProductsFilterResult::class.java
        )
        val searchTerm = requireArguments().getString(ARG_SEARCH_TERM)
        // A null or empty search term skips the view model setup entirely. The observers below are
        // still registered while the dialog dismisses.
        if (searchTerm.isNullOrEmpty()) {
            dismiss()
        } else {
            viewModel.setFilterResultKey(filterResultKey)
            viewModel.setSearchTerm(searchTerm)
            viewModel.setFilterResult(filterResult)
        }
        observe(viewModel.searchTerm) { }
        // Each emitted filterResult, including the one set just above, triggers loadFilters. The
        // other two observers have empty bodies.
        observe(viewModel.filterResult) { viewModel.loadFilters() }
        observe(viewModel.successFullAddedFilterOption) { }
    }

    fun onApplyFilter() {
        // The caller only receives this result if it listens on the same request key it passed to
        // newInstance.
        val key = viewModel.filterResultKey.value ?: "no_key"
        setFragmentResult(
            requestKey = key,
            result = bundleOf(
                "bk_category_products_filter" to viewModel.filterResult.value
            )
        )
        dismiss()
    }

    fun onResetFilter() {
        val key = viewModel.filterResultKey.value ?: "no_key"
        setFragmentResult(
            requestKey = key,
            result = bundleOf(
                "bk_category_products_filter" to viewModel.filterResult.value?.copy(filterOptionsByCategory = null)
            )
        )
        dismiss()
    }

    companion object {
        private const val ARG_SEARCH_TERM = "arg_search_term"
        private const val ARG_OLD_FILTER = "arg_old_filter_result"
        private const val ARG_RESULT_KET = "arg_result_ket"
        const val TAG = "product_category_filter_nextopia"

        @JvmStatic
        fun newInstance(
            searchTerm: String,
            productsFilterResult: ProductsFilterResult,
            resultKey: String,
        ): ProductCategoryFilterNextopiaDialog {
            return ProductCategoryFilterNextopiaDialog().apply {
                // The arguments bundle survives fragment recreation, so onViewCreated can rebuild
                // its state from it. ProductsFilterResult is stored as a Parcelable.
                arguments = bundleOf(
                    ARG_SEARCH_TERM to searchTerm,
                    ARG_OLD_FILTER to productsFilterResult,
                    ARG_RESULT_KET to resultKey
                )
            }
        }
    }
}
