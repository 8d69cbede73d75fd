package com.seldetra.core.android.base_ui.fragment.products

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView,
        MainCartView, WishListView {

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {
        //Nothing to do
    }

    private var sku: String? = null
    lateinit var analyticsHelper: AnalyticsHelper
    private var analyticsScreenNameSended = false
    private var isOneSize = false
    private var isBundle = false
    private var paymentReady = false
    private var selectSizeDialog: Dialog? = null
    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()

    private var productAddState: ProductAddState? = null


    protected var currentProduct: ProductItem? = null
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    private var binding: FragmentProductDetailBinding? = null

    override fun showLoadedWishList(wishListDTOs: MutableList<WishListDTO>) {
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
        // The pull-to-refresh spinner is stopped so that only the progress bar shows, and swipe is
        // disabled so a new refresh cannot start during the load.
        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        binding?.swipe?.isEnabled = false
    }

    override fun showProductDetail(productDetail: ProductItem) {
        currentProduct = productDetail
        binding?.subtotalLine?.visibility = View.GONE
        // The screen name and product view are sent only once per fragment, even when product
        // details are delivered again, for example on refresh.
        if (!analyticsScreenNameSended) {

            val brand = productDetail.brand?.uppercase() ?: ""
            val name = productDetail.name ?: ""
            val artNumber = productDetail.sku ?: ""
            val suffix = UserStore.internalApplicationName

            // For example, brand "Nike", name "Air Max" and sku "123" give "NIKE Air Max 123 - "
            // followed by the internal application name.
            val templateTitle = "$brand $name $artNumber - $suffix"
            // Only the first data layer item feeds analytics; without one, the template title and
            // the product URL path are used instead.
            val items = productDetail.dataLayer?.items?.getOrNull(0)

            if (items != null && items.matomoProduct != null) {
                val title = items.matomoProduct?.name
                val path = items.matomoProduct?.url
                val category = items.matomoProduct?.category

                val id = items.itemId
                val price = items.price
                val itemName = items.itemName

                (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
                        title ?: templateTitle,
                        title ?: templateTitle,
                        true,
                        path ?: productDetail.urlPath
                )

                if (currentProduct != null && currentProduct?.dataLayer != null) {
                    (activity as BaseMainActivity).analyticsHelper.trackMatomoProductView(
                            path ?: productDetail.urlPath,
                            title ?: templateTitle,
                            id ?: productDetail.sku ?: "",
                            itemName ?: productDetail._name,
                            category ?: productDetail.lastCategory ?: "",
                            price ?: productDetail.price
                    )
                }

            } else {
                (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
                        templateTitle,
                        templateTitle,
                        true,
                        productDetail.urlPath
                )

            }
            analyticsScreenNameSended = true

        }


        // The type id is matched against "bundle" ignoring case.
        if (productDetail.typeId != null && productDetail.typeId.equals("bundle", true)) {
            isBundle = true

        }

        initBundle(productDetail)

        (activity as BaseMainActivity).analyticsHelper.eventViewItem(
                productDetail,
                "Product.Details",
                productDetail.sku,
                productDetail.name,
                productDetail.lastCategory,
                1,
                productDetail.price,
                "USD",
                productDetail.brand,
                productDetail.gender
        )

        if (productDetail.productViewType == ProductViewType.GIFT_CARD) {
            var giftCardInfo = GiftCardDescriptionMV()

            val senderName = UserStore.userFirstName + " " + UserStore.userLastName
            // With both names empty, the concatenation is a single space, and the sender name is
            // then left unset.
            if (!senderName.equals(" ", true)) {
                giftCardInfo.senderName = senderName
            }
            giftCardInfo.senderEmail = UserStore.userEmail

            baseProductPageAdapter!!.updateGiftCardInfo(giftCardInfo)

        }

        baseProductPageAdapter!!.updateProductModel(productDetail)

        // Online products load their per-size requests instead of starting a checkout.
        if (productDetail.productViewType == ProductViewType.ONLINE) {
            getBaseProductDetailViewModel()?.loadOnlineProductRequests(productDetail.size
                    ?: listOf(), productDetail.sku ?: "")
            analyticsHelper.eventOnlineProductOpened(productDetail)
        } else if (productDetail.price != null || productDetail.minPrice != null) {
            startGooglePayCheckout()
        }

        if (productDetail.productViewType == ProductViewType.DRAWING) {
            getBaseProductDetailViewModel()?.loadRaffleEnrollData()
        }

        // Size-based stock and payment state is computed only for non-bundle products that have a
        // size list.
        if (!isBundle && productDetail.size != null) {

            val listForSizeDialog = mutableListOf<ProductSize>()

            // Close a size dialog left open from an earlier load, since it shows the old size
            // list.
            if (selectSizeDialog != null && selectSizeDialog!!.isShowing) {
                selectSizeDialog?.dismiss()
                selectSizeDialog = null
            }

            var isAnyInStock = false
            // Reset so that a repeated call does not add sizes on top of the previous product's
            // list.
            sizeForShoose = ArrayList()

            productDetail.size?.forEach { sizeItem ->
                if (sizeItem.qty != null && sizeItem.qty!! > 0) {
                    isAnyInStock = true
                    sizeForShoose.add(sizeItem)
                }
                // The "One Size" label is matched ignoring case.
                if (sizeItem.sizeLabel != null && sizeItem.sizeLabel!!.equals("One Size", true)) {
                    isOneSize = true
                }
                listForSizeDialog.add(sizeItem)
            }

            if (isBundle && !productDetail.inStock) {
                isAnyInStock = false
            }

            // A non-empty release time means the product is not on sale yet, so payment stays
            // disabled whatever the stock.
            if (productDetail.releaseTime == null || productDetail.releaseTime.equals("", true)) {
                if (isAnyInStock) {
                    paymentReady = true
                    updatePaymentButton()
                } else if (productDetail.isVirtualProduct) {
                    paymentReady = true
                    updatePaymentButton()
                } else {
                    paymentReady = false
                    updatePaymentButton()
                }

            } else {
                paymentReady = false
                updatePaymentButton()
            }

        }

        showWishListStatus(productDetail.isInWishList, binding!!.sstoolbar)
        // User reviews are loaded only for these two app names.
        if (uiConfig?.appInternalName == "Seldetra" || uiConfig?.appInternalName == "Karmaloop") {
            getBaseProductDetailViewModel()?.getUserReviews(productDetail.sku ?: "")
        }

        if (productDetail.productViewType == ProductViewType.RELATED) {
            getBaseProductDetailViewModel()?.loadProductRelatedLinks(
                productDetail.sku ?: ""
            )
        }

        // An internal raffle with a detected deeplink turns the add-to-cart button into a link
        // that opens it.
        if (productDetail.productViewType == ProductViewType.RAFFLE_INTERNAL && !productDetail.detectedDeeplink.isNullOrBlank()) {

            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE

            binding?.btnAddToCardPopUp?.text = "OPEN DRAWING"

            binding?.btnAddToCardPopUp?.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDetail.detectedDeeplink)))
            }
        }

        if (productDetail.productViewType == ProductViewType.DRAWING && productDetail.currentValidDrawingStep?.btnAction == "enter_drawing") {

            val deeplinkCode = productDetail.productRaffleOptions?.code

            // Until the enrolled list has loaded, it is treated as empty, so the user counts as
            // not enrolled.
            val enrolledDrawingsList = (getBaseProductDetailViewModel()?.raffleEnrolledList?.value
                ?: listOf<RaffleItem>())
            var currentInEnrolled = false

            // Whether the user has already entered this drawing
            enrolledDrawingsList?.forEach { raffle ->
                if (raffle.code == deeplinkCode) {
                    currentInEnrolled = true
                    return@forEach
                }
            }
            val detectedDL = productDetail.detectedDeeplink

            // The drawing button appears when either the raffle code or the detected deeplink is
            // non-blank.
            if ((deeplinkCode != null && !deeplinkCode.isBlank()) || (detectedDL != null && !detectedDL.isBlank())) {


                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE

                binding?.btnAddToCardPopUp?.text = productDetail.currentValidDrawingStep?.btnLabel
                    ?: "OPEN DRAWING"

                // When the user has already entered this drawing, the entered label and body text
                // replace the step's label.
                if (currentInEnrolled) {
                    binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                    binding?.btnAddToCardPopUp?.text = UserStore.productRaffleEnteredButton
                    binding?.subtotal?.visibility = View.VISIBLE
                    binding?.subtotal?.text = UserStore.productRaffleEnteredBody
                    binding?.subtotalLine?.visibility = View.VISIBLE
                }

                // The raffle code is opened in preference to the detected deeplink when both are
                // present.
                if (deeplinkCode != null && !deeplinkCode.isBlank()) {
                    binding?.btnAddToCardPopUp?.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkCode)))
                    }
                } else if (detectedDL != null && !detectedDL.isBlank()) {

                    binding?.btnAddToCardPopUp?.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDetail.detectedDeeplink)))
                    }
                }
            }
        }

        getBaseProductDetailViewModel()?.loadSavedWishListShort()

        // With searchspring recommendations, the related products are cleared so that only the
        // loaded recommendations are shown.
        if (uiConfig?.appInternalName == "Seldetra" && UserStore.productSelectedRecommendationType == "searchspring") {
            productDetail.relatedProducts = emptyList()
            getBaseProductDetailViewModel()?.loadRecommendProduct(productDetail.sku ?: "")
        }

        getBaseProductDetailViewModel()?.loadNotifyProducts(null)


        loadCMSBLocks()
    }

    override fun showProductAddingState(productAddState: ProductAddState?) {
        this.productAddState = productAddState
    }


    override fun showNeedToUpgradeDialog(msg: String) {
        (activity as BaseMainActivity).showOpenAppStorePageDialog(
                activity as BaseMainActivity, msg, 247
        )
    }


    override fun showPickUpProductsStatus(magentoQtyjsonDTOs: MutableList<MagentoQtyjsonDTO>) {
    }

    override fun showMyFavoriteStore(storeLocatorItems: StoreLocatorItems, fullList: MutableList<StoreLocatorItems>) {
    }

}
