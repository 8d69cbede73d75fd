/*
 * Shows a dialog-styled sheet in which the user toggles product filter options and then applies
 * them. The product list and the starting filter arrive as fragment arguments from newInstance.
 * They are copied into the fragment-scoped GroupProductViewModel in onViewCreated, and the Compose
 * page reads them from there. Each option tap goes through setFilterOption, which replaces the
 * filter value. Apply sends the current filter to the parent as a fragment result, hides the
 * keyboard and dismisses. Unauthorized events from the view model are passed on to the host
 * activity.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem
import com.seldetra.core.android.utils.UtilFunction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class GroupProductFilterFragment : Hilt_GroupProductFilterFragment(), LiveDataObserveProtocol {
    companion object {
        const val TAG = "t_group_product_filter"
        const val ARG_PRODUCTS = "arg_product"
        const val ARG_FILTER = "arg_filter"

        /**
         * Puts both values in the arguments bundle rather than in fields, so they survive fragment
         * recreation; onViewCreated reads them back under the same keys.
         */
        @JvmStatic
        fun newInstance(
            groupProducts: ArrayList<GroupProductItem>,
            filter: ProductFilter,
        ): GroupProductFilterFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_PRODUCTS, groupProducts)
            bundle.putParcelable(ARG_FILTER, filter)
            return GroupProductFilterFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Scoped to this fragment, so filter edits survive configuration changes but are gone once the
     * dialog is dismissed.
     */
    private val viewModel: GroupProductViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not later.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    GroupProductFilterPage(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                        model = viewModel,
                        onHide = {
                            hideKeyboardAndDismiss()
                        },
                        onApply = {
                            applyFilterAndDismiss()
                        },
                        onSelect = { viewModel.setFilterOption(it) }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.getUnauthorized()) {
            onUnauthorized(it)
        }

        // The typed BundleCompat reads behave the same across API levels and return null when a
        // key is missing or holds another type.
        val products = BundleCompat.getParcelableArrayList(
            requireArguments(), ARG_PRODUCTS, GroupProductItem::class.java
        )
        val filter = BundleCompat.getParcelable(
            requireArguments(), ARG_FILTER, ProductFilter::class.java
        )

        // A missing argument is skipped, leaving whatever value the view model already holds.
        if (products != null) {
            viewModel.setGroupProducts(products)
        }
        if (filter != null) {
            viewModel.setFilter(filter)
        }
    }

    /**
     * The host must be a BaseActivity, or the cast throws ClassCastException.
     */
    private fun onUnauthorized(it: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    private fun hideKeyboardAndDismiss() {
        UtilFunction.hideSoftKeyboard(requireActivity())
        dismiss()
    }

    private fun applyFilterAndDismiss() {
        // This is null if setFilter never ran, and that null is sent in the result bundle, so the
        // listener must handle it.
        val filter = viewModel.filter.value
        // The request key and the bundle key must match the ones the parent's fragment result
        // listener reads.
        setFragmentResult(
            "rkey_group_product_filter",
            bundleOf("bkey_group_product_filter" to filter)
        )
        // Hiding the keyboard before dismiss means requireActivity is called while the fragment is
        // still attached.
        UtilFunction.hideSoftKeyboard(requireActivity())
        dismiss()
    }
}
