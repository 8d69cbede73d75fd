/*
 * Shows the seller product filter as a bottom sheet dialog whose content is a Compose page bound
 * to a view model scoped to this fragment. Callers build it with newInstance, which packs the
 * seller name and any earlier filter result into the arguments. onViewCreated reads those back and
 * passes them to initFilter. The style is set in onCreate so that onCreateDialog can build the
 * sheet with it, and an unauthorized signal is forwarded to the host activity.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import theme.AppTheme
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import ui.composeView

@AndroidEntryPoint
class SearchCriteriaProductsFilterFragment : Hilt_SearchCriteriaProductsFilterFragment(),
    LiveDataObserveProtocol {

    /**
     * Scoped to this fragment, so the Compose page and onViewCreated share one instance, and it
     * survives configuration changes.
     */
    private val viewModel: SearchCriteriaProductsFilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because the theme read there returns the style set here.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = BottomSheetDialog(requireContext(), theme)
        bottomSheet.behavior.apply {
            // Opens fully expanded; the peek height from resources applies only once the sheet is
            // collapsed.
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
        return bottomSheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a safe call, so missing arguments give null instead of throwing; newInstance always
        // stores a name.
        val sellerUserName = arguments?.getString(ARG_SELLER_USER_NAME)
        // requireArguments throws if no arguments were set. A filter result stored as null comes
        // back as null here.
        val oldUserFilterResult = BundleCompat.getParcelable(
            requireArguments(),
            ARG_OLD_FILTER_RESULT,
            ProductsFilterResult::class.java,
        )
        viewModel.initFilter(sellerUserName, oldUserFilterResult)
        // The cast assumes the host is a BaseActivity; any other host throws ClassCastException
        // when the signal arrives.
        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }
    }

    private fun onResultFilter() {
    }

    companion object {

        const val TAG = "search_criteria_pr_filter_dialog"

        const val ARG_SELLER_USER_NAME = "arg_seller_user_name"
        const val ARG_OLD_FILTER_RESULT = "arg_old_filter_result"

        @JvmStatic
        fun newInstance(
            sellerUserName: String,
            oldUserFilterResult: ProductsFilterResult?,
        ) = SearchCriteriaProductsFilterFragment().apply {
            arguments = Bundle().apply {
                // A null result is stored as is, so the first opening reaches the view model with
                // no earlier filter.
                putParcelable(ARG_OLD_FILTER_RESULT, oldUserFilterResult)
                putString(ARG_SELLER_USER_NAME, sellerUserName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return composeView {
            AppTheme {
                Surface(
                    // Lets the bottom sheet and the scrolling content share nested scroll events
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                ) {
                    SellerProductFilterPage(
                        viewModel = viewModel,
                        onSetSortOption = {},
                        onAddFilterOption = {},
                        onDeleteFilterOption = {},
                        onResetFilter = {},
                    )
                }
            }
        }

    }

}
