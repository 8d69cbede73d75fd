package com.seldetra.core.android.base_ui.fragment.products

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import app.bundle.ArgsBundleFactory
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import dialog.AppDialog
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView,
    WishListView {

    companion object {
        const val ARG_SKU: String = "arg_sku"
        const val TAG = "tag_product_detail"

        /**
         * sku may be null. Arguments are used instead of constructor parameters because the system
         * re-creates fragments through the no-argument constructor and restores only their
         * arguments.
         */
        fun detailForSku(sku: String?): BaseProductDetailFragment {
            return BaseProductDetailFragment().apply {
                arguments = ArgsBundleFactory.createBundle(ARG_SKU, sku)
            }
        }
    }

    private var binding: FragmentProductDetailBinding? = null

    private var selectedSizeId = 0
    private var pendingOnlineRequest: Boolean = false

    private var analyticsScreenNameSended = false
    lateinit var productConfig: ProductConfig

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes but not removal of the fragment.
     */
    private val baseProductDetailViewModel: BaseProductDetailViewModel by viewModels()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var releaseTimerListener: ReleaseTimerListener

    private var magentoProductsPresenter: MagentoProductsPresenter? = null
    private var wishListPresenter: WishListPresenter? = null
    private var cartPresenter: CartPresenter? = null

    private var productAddState: ProductAddState? = null

    private var selectedSizeVariant: ProductSize? = null

    protected var currentProduct: ProductItem? = null

    /**
     * Starts as a do-nothing listener, so the property is never null even if nothing replaces it.
     */
    protected var productPageListener: ProductPageListener = object : ProductPageListener {
        override fun onSubscribtionItemAddToCard(
            item: ProductItem,
            category: String,
            group: String?,
            frequency: String?,
        ) {

        }
    }

    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    private var addToCardReady = false
    private var baseNavigator: BaseNavigator? = null
    private var braintreeReady = false
    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    private var googlePayReady = false
    private var isBundle = false
    private var isFastCheckout = false
    private var isOneSize = false
    private var mSelectedSize: ProductSize? = null
    private var mainProductAdded = false
    private var paymentReady = false
    private var relatedProductForAddingToCart: List<RelatedProductMV>? = null
    private var selectSizeDialog: AppDialog? = null
    private var sku: String? = null

    // Keys for fragment results from dialogs and the full screen slider
    private val selectBundleSizeKey: String = "selectBundleSizeKey"
    private val pickupCheckoutDialogAddToCardKey: String = "pickupCheckoutDialogAddToCardKey"
    private val pickupCheckoutDialogGooglePayKey: String = "pickupCheckoutDialogGooglePayKey"
    private val resultFullScreenSliderKey: String = "resultFullScreenSliderKey"

    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()

    private val productDetailObserver = ProductDetailObserver()

    /**
     * Returning false reports every toolbar menu click as not handled.
     */
    private val toolbarClickListener = Toolbar.OnMenuItemClickListener { false }
}
