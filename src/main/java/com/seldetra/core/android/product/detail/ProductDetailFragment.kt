package com.seldetra.core.android.product.detail

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import app.bundle.ArgsBundleFactory
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import dialog.SelectSizeDialog
import javax.inject.Inject

@AndroidEntryPoint
class ProductDetailFragment : Hilt_ProductDetailFragment(), MainCartView {
    private var binding: FragmentProductDetailBinding? = null
    private var cartPresenter: CartPresenter? = null

    private var selectSizeDialog: SelectSizeDialog? = null
    /**
     * Scoped to this fragment, so its state outlives configuration changes but not the fragment
     * itself.
     */
    private val viewModel by viewModels<ProductDetailViewModel>()

    /**
     * Hilt fills these fields during onAttach, so they must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var productConfig: ProductConfig

    protected lateinit var productPageListener: ProductPageListener
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private lateinit var selectBundleSizeKey: String
    private lateinit var releaseTimerListener: ReleaseTimerListener
    private lateinit var pickupCheckoutDialogAddToCardKey: String
    private lateinit var pickupCheckoutDialogGooglePayKey: String
    private lateinit var resultFullScreenSliderKey: String
    private lateinit var toolbarClickListener: Toolbar.OnMenuItemClickListener
    private lateinit var productDetailObserver: ProductDetailObserver

    companion object {
        const val TAG = "tag_product_detail"
        const val ARG_SKU = "arg_sku"

        /**
         * Arguments are restored by Android when the fragment is recreated, so the SKU is passed
         * this way and not through a constructor. It is stored as given, null included.
         */
        fun detailForSku(sku: String?): ProductDetailFragment {
            return ProductDetailFragment().also {
                it.arguments = ArgsBundleFactory.create(ARG_SKU, sku)
            }
        }
    }

}
