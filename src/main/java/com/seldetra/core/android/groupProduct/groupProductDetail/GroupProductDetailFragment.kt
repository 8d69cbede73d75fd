/*
 * Shows a group product's detail page as a Compose screen inside a Hilt-injected fragment.
 * newInstance puts the SKU into the arguments, and onViewCreated reads it back and asks the view
 * model to load that product. This means the fragment needs ARG_SKU in its arguments, because
 * requireArguments throws when there are none. The page's callbacks reach navigation through
 * baseActivity, which stays null until onViewCreated runs. Choices made on the filter screen come
 * back through a fragment result listener that passes the chosen filter to the view model.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.ui.GroupProductDetailPage
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import theme.AppTheme

@AndroidEntryPoint
class GroupProductDetailFragment : Hilt_GroupProductDetailFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the Compose page and the result listener share
     * the same instance.
     */
    private val viewModel: GroupProductDetailViewModel by viewModels()
    /**
     * Set in onViewCreated; until then the safe calls in the click handlers do nothing.
     */
    internal var baseActivity: BaseActivity? = null

    companion object {
        const val ARG_SKU = "arg_sku"

        const val TAG = "tg_group_prod_detail"

        @JvmStatic
        fun newInstance(sku: String): GroupProductDetailFragment {
            val args = Bundle().apply {
                putString(ARG_SKU, sku)
            }
            val fragment = GroupProductDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // A product click encodes the item's SKU before opening its detail. A filter
                    // click passes the current sub-product list and filter, so the filter screen
                    // starts from the present state.
                    GroupProductDetailPage(
                        viewModel = viewModel,
                        onBackClick = { backScreen() },
                        onClickProduct = { item ->
                            val encodedSku = UtilFunction.encodeSku(item.sku)
                            baseActivity?.navigation?.openProductDetailBySku(baseActivity, encodedSku, false)
                        },
                        onClickFilter = {
                            baseActivity?.navigation?.openGroupProductFilter(
                                baseActivity,
                                viewModel.subProductList.value,
                                viewModel.filter.value
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unauthorized signals are handed to the host activity, which is expected to be a
        // BaseActivity.
        observe(viewModel.getUnauthorized()) { (activity as BaseActivity).handleUnauthorized() }

        baseActivity = activity as BaseActivity?
        val sku = requireArguments().getString(ARG_SKU, "")
        // If no SKU was stored under ARG_SKU, the default makes loadProduct receive an empty
        // string.
        viewModel.loadProduct(sku!!)

        // Applies the filter chosen on the group product filter screen
        setFragmentResultListener("rkey_group_product_filter") { _: String, bundle: Bundle ->
            val result: ProductFilter? = BundleCompat.getParcelable(bundle, "bkey_group_product_filter", ProductFilter::class.java)
            // A missing or unreadable parcelable gives null, and the current filter is kept.
            if (result != null) {
                viewModel.setFilter(result)
            }
        }
    }

}
