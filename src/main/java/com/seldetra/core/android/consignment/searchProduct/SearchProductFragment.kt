/*
 * Shows a Compose product search page inside a Fragment, configured by two boolean arguments that
 * newInstance writes into its arguments bundle. Typed search text goes to
 * SearchProductViewModel.onSetSearchTerm. What a product tap does depends on openBySku: when it is
 * true, a detail screen opens through the host BaseActivity's navigation and the search stays
 * open. When it is false, the product goes back to the caller as a fragment result and this screen
 * closes. Separately, onViewCreated watches the view model's unauthorized signal and forwards it
 * to the host activity's handleUnauthorized.
 */
package com.seldetra.core.android.consignment.searchProduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.product.model.ProductType
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class SearchProductFragment : Hilt_SearchProductFragment() {

    companion object {
        const val TAG: String = "tg_search_product_select"
        const val ARG_CLOSE_ENABLED = "arg_search_catalog"
        /**
         * A missing key is read back as false by getBoolean, so building through newInstance keeps
         * both flags explicit.
         */
        const val ARG_OPEN_BY_SKY = "arg_open_by_sku"
        @JvmStatic
        fun newInstance(closeEnabled: Boolean, openBySku: Boolean): SearchProductFragment {
            val args = Bundle()
            args.putBoolean(ARG_CLOSE_ENABLED, closeEnabled)
            args.putBoolean(ARG_OPEN_BY_SKY, openBySku)
            return SearchProductFragment().apply { arguments = args }
        }
    }

    /**
     * The view model is scoped to this fragment, so its search state lasts only as long as this
     * fragment instance.
     */
    private val searchProductViewModel: SearchProductViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            // requireArguments throws IllegalStateException when no arguments bundle was set, so
            // the fragment needs newInstance or an equivalent bundle.
            val closeEnabled = requireArguments().getBoolean(ARG_CLOSE_ENABLED)
            val openBySku = requireArguments().getBoolean(ARG_OPEN_BY_SKY)
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    SearchTicketProductPage(
                        searchProductViewModel = searchProductViewModel,
                        onBackClick = {
                            UtilFunction.hideSoftKeyboard(requireActivity())
                            backScreen()
                        },
                        onSearchValueChange = { searchProductViewModel.onSetSearchTerm(it) },
                        onProductClick = { productIndex ->
                            val product = productIndex
                            if (openBySku) {
                                // Grouped products open the group detail screen; every other type
                                // opens the regular detail screen. Both receive the SKU after
                                // UtilFunction.encodeSku. Nothing happens if the activity or its
                                // navigation is null.
                                if(product.productType == ProductType.GROUPED){
                                    (activity as BaseActivity?)?.navigation?.openGroupProductDetail(activity as BaseActivity?, UtilFunction.encodeSku(product.sku))
                                }else
                                (activity as BaseActivity?)?.navigation?.openProductDetailBySku(activity as BaseActivity?, UtilFunction.encodeSku(product.sku), false)
                            } else {
                                // The listening fragment must register this exact request key and
                                // read the product under the same bundle key.
                                setFragmentResult(
                                    "rkey_confirm_searched_product",
                                    bundleOf(Pair("bkey_select_searched_product", product))
                                )
                                // The keyboard is hidden while the activity is still attached,
                                // before backScreen leaves this screen.
                                UtilFunction.hideSoftKeyboard(requireActivity())
                                backScreen()
                            }
                        },
                        isShowClose = closeEnabled
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This uses a non-null cast, so a host activity that is not a BaseActivity throws here
        // when the signal arrives.
        observe(searchProductViewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }
    }

}
