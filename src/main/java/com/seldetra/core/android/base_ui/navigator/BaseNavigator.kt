/*
 * Opens the app's screens, dialogs and a few outside apps on behalf of a BaseActivity. Most
 * methods first record a screen view through activity.analyticsHelper and then change
 * activity.supportFragmentManager: a fragment is added to activity.containerViewId with a
 * back-stack entry, or it replaces what is there, or a DialogFragment or bottom sheet is shown.
 * Duplicate screens are avoided by looking fragments up by their string tags, so a tag written in
 * one method must match everywhere it is searched or popped. The only field, lastOpenedSKu, keeps
 * state across calls to the product detail opener. Some methods build Intents for mail, the
 * dialer, maps and the login activity instead of using fragments.
 */
package com.seldetra.core.android.base_ui.navigator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import category.CategoryBottomSheet
import app.checkout.HtmlInfoBottomSheet
import app.cms.block.CmsBlockBottomSheet
import com.braintreepayments.api.core.PaymentMethodNonce
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.ui.AddressBookAddressCorrectionFragment
import com.seldetra.core.android.addressBook.ui.CartSelectShippingAddressFragment
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment
import com.seldetra.core.android.auth.signIn.SignInFragment
import com.seldetra.core.android.auth.signUp.SignUpFragment
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment
import com.seldetra.core.android.base_ui.fragment.navigation.NextopiaSearchAutoCompleteFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseAddNewReviewFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment
import com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation.OnlineRaffleConfirmationFragment
import com.seldetra.core.android.base_ui.fragment.products.pickupCheckout.PickupCheckoutDialogFragment
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterDialog
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaDialog
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountAddressBookListFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountStoreCreditFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseOldSystemArchiveOrdersFragment
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.captcha.CaptchaDialogFragment
import com.seldetra.core.android.captcha.CustomCaptchaDialogFragment
import com.seldetra.core.android.cart.CartFragmentNew
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.CheckoutFragment
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment
import com.seldetra.core.android.common.toSeldetraCategoryTitle
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.common.network.model.main.RCConsent
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyViewType
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment
import com.seldetra.core.android.main.commonDialog.CommonOptionDialog
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogFragment
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment
import com.seldetra.core.android.newReleases.main.NewReleasesTab
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment
import com.seldetra.core.android.product.BaseProductReviewsListFragment
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterFragment
import com.seldetra.core.android.product.ui.AddToCartProgressDialog
import com.seldetra.core.android.product.ui.CustomerPhotosViewerFragment
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogFragment
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment
import com.seldetra.core.android.profile.MyAccountSettingFragment
import com.seldetra.core.android.profile.TestScreenFragment
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountFragment
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment
import com.seldetra.core.android.profile.notificationSettings.NotificationSettingsFragment
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationsSuggestionFragment
import com.seldetra.core.android.raffle.raffleWinConfirmDialog.RaffleWinConfirmationFragment
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.ui.ReviewV2AddCaptionDialog
import com.seldetra.core.android.reviews.ui.ReviewV2AddOrderReviewFragment
import com.seldetra.core.android.reviews.ui.ReviewV2AddReviewDialogFragment
import com.seldetra.core.android.reviews.ui.ReviewV2AddYoutubeLinkDialog
import com.seldetra.core.android.reviews.ui.ReviewV2LargeFragment
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment
import com.seldetra.core.android.search.search.SPSearchFragment
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment
import com.seldetra.core.android.search.search.filter.SPSearchFilterDialog
import com.seldetra.core.android.search.search.sorting.SPSearchSortingDialog
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData
import com.seldetra.core.android.trackingOrders.ui.ShippingOrderFragment
import com.seldetra.core.android.utils.UserStore
import app.pickupstore.PickupStoreShippingSheet
import java.util.Locale

/**
 * Concrete subclasses must implement the abstract openers, and they may override any open method.
 * Fragment screens use one of three patterns. The first is add plus addToBackStack under the same
 * name, so Back returns to the previous screen. The second is replace with no back-stack entry,
 * used for root screens such as shop, account, new releases and cart. The third is
 * DialogFragment.show for dialogs and sheets.
 */
abstract class BaseNavigator {

    /**
     * Holds the sku most recently opened by openProductDetailBySku and starts as a fixed
     * placeholder text. It is compared case-insensitively there, so reopening the product that is
     * already shown can be skipped. JvmField exposes it to Java subclasses as a plain protected
     * field with no getter or setter.
     */
    @JvmField
    protected var lastOpenedSKu = "initappsku"

    /**
     * Starts a mail composer addressed to one recipient with a fixed subject.
     */
    open fun sendEmail(address: String?, activity: Activity) {
        try {
            // ACTION_SENDTO with a bare mailto: data uri limits the chooser to apps that handle
            // email.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:")
            // EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in a
            // one-element array.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Order support")
            // Any exception from startActivity, such as having no mail app installed, is caught
            // and ignored, so the user sees nothing and the caller gets no signal.
            activity.startActivity(emailIntent)
        } catch (e: Exception) {

        }
    }

    /**
     * Abstract openers like this one have no shared body here; each concrete navigator must supply
     * them.
     */
    abstract fun openMainActivity(activity: BaseActivity)

    abstract fun openFilterStoreLocator(activity: BaseActivity, options: List<FilterOptionsForStoreLocator>, resultStoreKey: String)

    /**
     * This stays abstract. openLoginActivityBase below builds the shared login Intent when given
     * the activity class to start.
     */
    abstract fun openLoginActivity(
        activity: BaseActivity,
        requestCode: Int,
        type: LoginType?,
        remoteConfigCache: RemoteConfigResponse?
    )

    abstract fun openStoreLocatorMainNew(activity: BaseActivity, appName: String)

    abstract fun openRaffleDetail(
        activity: BaseActivity,
        raffleItem: RaffleItem?,
        isMainRaffle: Boolean,
        sourceAction: String
    )

    abstract fun openRaffleWin(
        activity: BaseActivity,
        raffleId: Long,
        deeplink: Boolean
    )

    abstract fun openRaffleStart(activity: BaseActivity)

    abstract fun openRaffleNew(
        activity: BaseActivity,
        title: String?,
        isOnline: Boolean,
        remoteConfigCache: RemoteConfigResponse?,
        sourceAction: String
    )

    abstract fun openRaffleRules(activity: BaseActivity)

    abstract fun openAccessibilityStatemant(activity: BaseActivity)

    abstract fun openInMobileBrowser(activity: BaseActivity, uri: Uri)

    abstract fun openPickUpInventoryDialog(
        source: Int,
        pagePickUpType: Int,
        activity: BaseActivity,
        sizeName: String,
        selectedSizeId: Int,
        inventory: ArrayList<ParamPickUpInventory?>,
        qtyList: ArrayList<MagentoQtyjsonDTO?>?,
        localPickupDeliveryMethod: ArrayList<ShippingMethodItem?>?,
        sizes: ArrayList<ProductSize>
    )

    abstract fun openSizeChart(activity: BaseActivity)

    abstract fun openRewardLearnMore(activity: BaseActivity)

    abstract fun openMyAccountRewardsPointMore(activity: BaseActivity)

    abstract fun openSizeChart(
        activity: BaseActivity,
        url: String?
    )

    /**
     * Builds the login Intent from the remote config and starts the given activity class for a
     * result. The receiving activity must read these exact extra keys, spelled as they are written
     * here.
     */
    open fun openLoginActivityBase(
        activity: BaseActivity,
        requestCode: Int,
        type: LoginType?,
        remoteConfigCache: RemoteConfigResponse?,
        loginActivityClass: Class<*>
    ) {
        val intent = Intent(activity, loginActivityClass)
        // requestCode is both put in the extras and used as the result request code. The login
        // screen can read it, and the caller's result callback gets the same value back.
        intent.putExtra("requestCode", requestCode)
        // When no login type is given, TYPE_LOGIN_MAIN is sent, so the extra is always present.
        if (type != null) {
            intent.putExtra("arg_login_type", type)
        } else {
            intent.putExtra("arg_login_type", LoginType.TYPE_LOGIN_MAIN)
        }
        // Each remote-config value is read through safe calls. A null cache, data or section
        // leaves that extra out instead of putting a null.
        val tooltips = remoteConfigCache?.data?.tooltips
        if (tooltips != null) {
            // putParcelableArrayListExtra needs an ArrayList, so the tooltips collection is copied
            // into a new one.
            intent.putParcelableArrayListExtra("arg_remote_tooltip", ArrayList(tooltips))
        }
        val newsletterSignup = remoteConfigCache?.data?.account?.newsletterSignup
        if (newsletterSignup != null) {
            intent.putExtra("arg_newsletter_config", newsletterSignup)
        }
        val account = remoteConfigCache?.data?.account
        if (account != null) {
            // The sign-in and sign-up terms are checked separately, so either one can be sent
            // without the other.
            if (account.termsSignin != null) {
                intent.putExtra("arg_sing_in_statement", account.termsSignin)
            }
            if (account.termsSignup != null) {
                intent.putExtra("arg_sign_up_statement", account.termsSignup)
            }
        }
        // The result is delivered to the calling activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Adds the test screen on top of the current one. Back removes it because the back-stack entry
     * has the same name as the tag.
     */
    open fun openTestPage(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Test screen", "", false, null)
        // The commit extension begins a transaction, runs this block and then commits.
        // setReorderingAllowed lets the FragmentManager merge and reorder the operations in that
        // transaction.
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = TestScreenFragment.newInstance()
            add(activity.containerViewId, fragment, "test_screen")
            addToBackStack("test_screen")
        }
    }

    /**
     * Records the reward-points screen with its title and web path, then shows the rewards screen
     * as a dialog rather than a container fragment.
     */
    open fun openMyAccountRewardsPoint(activity: BaseActivity) {
        val title = "Reward Points"
        activity.analyticsHelper.setCurrentScreen(
            "Account. Reward Point",
            title,
            true,
            "/reward/customer/info/"
        )
        LegacyRewardsFragment.newInstance().show(
            activity.supportFragmentManager,
            "legacy_rewards_fragment"
        )
    }

    /**
     * Records the delete-account screen and shows its dialog. The dialog is shown even if one is
     * already open under the same tag.
     */
    open fun openDeleteAccountDialog(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen(
            "Account. Delete Account",
            "",
            false,
            null
        )
        DeleteAccountFragment.newInstance().show(
            activity.supportFragmentManager,
            "delete_account_fragment"
        )
    }

    /**
     * Opens a single light browser page. Any earlier light browser is popped first, so at most one
     * stays in the stack.
     */
    open fun openLightBrowserOnePage(activity: BaseActivity, url: String) {
        if (activity.supportFragmentManager.findFragmentByTag("light_browser_fragment") != null) {
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                // popBackStackImmediate runs the pop now, so the lookup just below already sees
                // the result. An asynchronous pop would still find the old fragment and skip
                // opening the new url.
                activity.supportFragmentManager.popBackStackImmediate(
                    "light_browser_fragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
        // If the tagged fragment is still present, for example because the back stack was empty
        // and nothing was popped, no new page is added and the existing page keeps its old url.
        if (activity.supportFragmentManager.findFragmentByTag("light_browser_fragment") == null) {
            activity.analyticsHelper.setCurrentScreen("Browser Page." + url, "", false, null)
            val fragment = BaseLightBrowserFragment.newInstance(url)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(activity.containerViewId, fragment, "light_browser_fragment")
                addToBackStack("light_browser_fragment")
            }
        }
    }

    /**
     * A category id takes precedence over the brand value. When both are null, nothing opens. A
     * value-only brand opens the catalog for brandParentCategoryId with the value applied as the
     * "brand" filter.
     */
    open fun openBrandPage(
        activity: BaseActivity,
        name: String?,
        id: Int?,
        value: String?,
        brandParentCategoryId: Int,
        screenUrl: String?
    ) {
        // A missing name becomes an empty title for both paths. The id branch passes screenUrl as
        // the screen name of openProductCatalogByCategory, and the value branch passes it as the
        // screenUrl of openProductCatalogByCategoryWithFilter.
        val title = name ?: ""
        if (id != null) {
            openProductCatalogByCategory(activity, id, title, screenUrl)
        } else if (value != null) {
            val filterResult = ProductsFilterResult()
            // The brand value goes through addFilterOptionsWithSplit on a fresh result, so only
            // this brand filter is set when the catalog opens.
            filterResult.addFilterOptionsWithSplit("brand", value, true)
            openProductCatalogByCategoryWithFilter(
                activity,
                brandParentCategoryId,
                title,
                filterResult,
                screenUrl
            )
        }
    }

    /**
     * Opens search results for a term without recording a screen. No duplicate check is made, so
     * repeated calls stack several entries under the same tag and back-stack name.
     */
    open fun openProductCatalogBySearchTerm(activity: BaseActivity, value: String) {
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val productsFragment = BaseProductsListFragment.forSearchTerm(value)
            add(activity.containerViewId, productsFragment, "tag_search_product_list")
            addToBackStack("tag_search_product_list")
        }
    }

    /**
     * Opens a category catalog with a preset filter result. It always adds a new fragment under
     * one fixed tag, with no check for an existing one.
     */
    open fun openProductCatalogByCategoryWithFilter(
        activity: BaseActivity,
        value: Int,
        title: String?,
        result: ProductsFilterResult,
        screenUrl: String?
    ) {
        // A null title skips screen tracking altogether, but the fragment is still opened and
        // receives the null title.
        title?.let {
            // A title made only of whitespace is tracked without the category url
            if (null != screenUrl && title.any { !Character.isWhitespace(it) }) {
                // The converted title goes to the screen record, while the category-view event
                // gets the raw title with screenUrl.
                val newTitle = title.toSeldetraCategoryTitle()
                activity.analyticsHelper.setCurrentScreen("Catalog. Main", newTitle, true, screenUrl)
                activity.analyticsHelper.trackMatomoCategoryView(screenUrl, title)
            } else {
                activity.analyticsHelper.setCurrentScreen("Catalog. Main", title, false, null)
            }
        }
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val productsFragment = BaseProductsListFragment.forFilter(value, title, result)
            add(activity.containerViewId, productsFragment, "tag_products_main_list")
            addToBackStack("tag_products_main_list")
        }
    }

    /**
     * Records the category screen and then opens the catalog for the category id. Any catalog
     * already shown under the same title is first popped and then reopened fresh. The tag is the
     * fixed prefix followed by the title. For example, "Boots" gives
     * "tag_products_main_listBoots", and a null title gives the bare prefix, which is also the tag
     * used by the filter variant above.
     */
    open fun openProductCatalogByCategory(
        activity: BaseActivity,
        value: Int,
        title: String?,
        screenName: String?
    ) {
        // A null title becomes an empty string, so both the analytics call and the tag get a
        // non-null value.
        val categoryTitle = title ?: ""
        // A title made only of whitespace is tracked without the category url
        if (null != screenName && categoryTitle.any { !Character.isWhitespace(it) }) {
            val newTitle = categoryTitle.toSeldetraCategoryTitle()
            activity.analyticsHelper.setCurrentScreen("Catalog. Main", newTitle, true, screenName)
            activity.analyticsHelper.trackMatomoCategoryView(screenName, categoryTitle)
        } else {
            activity.analyticsHelper.setCurrentScreen("Catalog. Main", categoryTitle, false, null)
        }
        if (activity.supportFragmentManager.findFragmentByTag("tag_products_main_list$categoryTitle") != null) {
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                // POP_BACK_STACK_INCLUSIVE removes the entry with this name and every entry above
                // it. Because the pop is immediate, the lookup right after it runs on the updated
                // stack.
                activity.supportFragmentManager.popBackStackImmediate(
                    "tag_products_main_list$categoryTitle",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
        // The fragment is still found only when the pop did not run, that is when the back stack
        // was empty. In that case the existing catalog is kept and nothing new is added.
        if (activity.supportFragmentManager.findFragmentByTag("tag_products_main_list$categoryTitle") == null) {
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val productsFragment = BaseProductsListFragment.newInstance(value, categoryTitle)
                add(activity.containerViewId, productsFragment, "tag_products_main_list$categoryTitle")
                addToBackStack("tag_products_main_list$categoryTitle")
            }
        }
    }

    /**
     * Adds the product detail for a sku. The sku is both the fragment argument and the suffix of
     * the tag and back-stack name.
     */
    open fun openProductDetailBySku(
        activity: BaseActivity,
        sku: String?
    ) {
        // A null or empty sku opens nothing.
        if (sku != null && !sku.equals("", ignoreCase = true)) {
            // The product is skipped only when it is the same sku as last time and a detail
            // fragment with that exact tag still exists. The sku check ignores case but the tag
            // lookup does not. So after opening "ABC", a call with "abc" finds no
            // "tag_product_detailabc" and adds a second detail screen.
            if (!lastOpenedSKu.equals(sku, ignoreCase = true) ||
                activity.supportFragmentManager.findFragmentByTag("tag_product_detail$sku") == null
            ) {
                // Updated before the commit, so the next call compares against this sku even if
                // the transaction has not run yet.
                lastOpenedSKu = sku
                activity.supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    val productDetailFragment = BaseProductDetailFragment.detailForSku(sku)
                    add(activity.containerViewId, productDetailFragment, "tag_product_detail$sku")
                    addToBackStack("tag_product_detail$sku")
                }
            }
        }
    }

    open fun openProductFilter(
        activity: BaseActivity,
        filters: ArrayList<ProductFilterGroup>,
        selected: ProductsFilterResult,
        categoryId: String,
        resultKey: String
    ) {
        // Records the filter screen, then shows the category filter dialog with the current
        // selection. The resultKey names the result the dialog can report its choice under.
        activity.analyticsHelper.setCurrentScreen("Catalog. Filter", "", false, null)
        // The filters argument is not forwarded. The dialog gets only the category id, the current
        // selection and the result key.
        ProductCategoryFilterDialog.newInstance(categoryId, selected, resultKey)
            .show(activity.supportFragmentManager, "product_category_filter")
    }

    /**
     * Same flow as openProductFilter, but the dialog is keyed by a search term instead of a
     * category id and uses its own tag. The filters argument is not passed to the dialog here
     * either.
     */
    open fun openProductFilterNextopia(
        activity: BaseActivity,
        filters: ArrayList<ProductFilterGroup>,
        selected: ProductsFilterResult,
        searchTerm: String,
        resultKey: String
    ) {
        activity.analyticsHelper.setCurrentScreen("Catalog. Filter", "", false, null)
        ProductCategoryFilterNextopiaDialog.newInstance(searchTerm, selected, resultKey)
            .show(activity.supportFragmentManager, "product_category_filter_nextopia")
    }

    /**
     * Keeps a single browser fragment under the "social_fragment" tag. The first call creates it
     * with replace and no back-stack entry. Later calls clear the back stack and load the new url
     * into the existing fragment.
     */
    open fun openBrowserPage(activity: BaseActivity, url: String, reloadPage: Boolean) {
        activity.analyticsHelper.setCurrentScreen("Browser Page.$url", "", false, null)
        if (activity.supportFragmentManager.findFragmentByTag("social_fragment") == null) {
            val fragment = BaseBrowserFragment.newInstance(url)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                // replace removes whatever is in the container and adds no back-stack entry, so
                // Back does not return to the previous content.
                replace(activity.containerViewId, fragment, "social_fragment")
            }
        } else {
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. This pop
                // is asynchronous and runs after this method returns. The browser fragment itself
                // was never on the back stack, so it survives the pop.
                activity.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            // The tag is reserved for BaseBrowserFragment. A different fragment class under this
            // tag would make the cast throw a ClassCastException.
            val socFragment =
                activity.supportFragmentManager.findFragmentByTag("social_fragment") as BaseBrowserFragment?
            socFragment?.openNewUrl(url, reloadPage)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed. There is no try block here, so a missing dialer app makes
     * startActivity throw to the caller.
     */
    open fun callPhone(phone: String?, activity: Activity) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$phone")
        activity.startActivity(callIntent)
    }

    /**
     * Opens turn-by-turn directions through a maps web URL with the destination coordinates,
     * labelled by the address text. Any failure to parse or start the intent is caught and
     * ignored.
     */
    open fun startDirectionIntent(addressLine: String?, lat: String?, lon: String?, activity: BaseActivity) {
        try {
            // Locale.ENGLISH keeps the formatting independent of the device locale. The values are
            // Strings and are inserted as written. For example, lat "40.1", lon "-73.9" and
            // address "Main St" produce "daddr=40.1,-73.9 (Main St)".
            val geo = java.lang.String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?daddr=%s,%s (%s)",
                lat,
                lon,
                addressLine
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geo))
            activity.startActivity(mapIntent)
        } catch (e: Exception) {

        }
    }

    open fun startShowingPlaceIntent(addressLine: String?, lat: String?, lon: String?, activity: BaseActivity) {
        try {
            // A geo: uri carries only the coordinates. For example, lat "40.1" and lon "-73.9"
            // give "geo:40.1,-73.9". As in startDirectionIntent, failures are caught and ignored.
            val uri = "geo:$lat,$lon"
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            activity.startActivity(mapIntent)
        } catch (e: Exception) {

        }
    }

    open fun openProductFullScreenSlider(activity: BaseActivity, images: List<ProductSliderItem?>?, resultKey: String) {
        // A null image list becomes empty and null entries are dropped, so the slider gets a
        // non-null list that may be empty. resultKey is passed through to the slider.
        FullScreenSliderFragment.newInstance(images.orEmpty().filterNotNull(), resultKey).show(
            activity.supportFragmentManager,
            "tg_full_screen_slider"
        )
    }

    open fun openSelectSizeDialog(
        activity: BaseActivity,
        selectSizeMV: SelectSizeMV,
        label: String,
        resultKey: String
    ) {
        // Shows the size picker for the given model and label. The resultKey names where the
        // dialog can report the chosen size.
        ProductSelectSizeDialogFragment.newInstance(selectSizeMV, label, resultKey).show(
            activity.supportFragmentManager,
            "select_size_dialog"
        )
    }

    open fun openSelectSizeDialogWithProduct(
        activity: BaseActivity,
        selectSizeMV: SelectSizeMV,
        resultKey: String,
        productName: String,
        brand: String,
        imageUrl: String
    ) {
        // The factory takes brand before productName, so the arguments are reordered here compared
        // to this method's own parameter order.
        ProductSelectSizeDialogWithProductFragment.newInstance(
            selectSizeMV,
            resultKey,
            brand,
            productName,
            imageUrl
        ).show(
            activity.supportFragmentManager,
            "select_size_dialog_product"
        )
    }

    open fun openCustomerPhotoViewer(
        activity: BaseActivity,
        customerPhotos: ArrayList<CustomerPhoto?>?,
        selectedCustomerPhoto: CustomerPhoto?
    ) {
        // Null photos become an empty list and null entries are dropped. The selected photo must
        // not be null, or the !! throws a NullPointerException before anything is shown.
        CustomerPhotosViewerFragment.newInstance(ArrayList(customerPhotos.orEmpty().filterNotNull()), selectedCustomerPhoto!!).show(
            activity.supportFragmentManager,
            "tg_customer_ph_r"
        )
    }

    open fun openProductPickupCheckoutDialog(
        activity: BaseActivity,
        sli: StoreLocatorItems?,
        product: ProductItem?,
        selectSize: ProductSize?,
        addToCartResultKey: String,
        googlePayResultKey: String
    ) {
        // Records the pickup checkout screen before the dialog opens.
        activity.analyticsHelper.setCurrentScreen(
            "PickUp. Product. Checkout",
            "",
            false,
            null
        )
        // The store, product and size are all required. A null in any of them throws a
        // NullPointerException at its !!. The two result keys pass through to the dialog, one for
        // add-to-cart and one for the payment result.
        PickupCheckoutDialogFragment.newInstance(
            sli!!,
            product!!,
            selectSize!!,
            addToCartResultKey,
            googlePayResultKey
        ).show(
            activity.supportFragmentManager,
            "tg_pickup_checkout_dialog"
        )
    }

    open fun openSearchCriteriaProductFilter(
        activity: BaseActivity,
        searchCriteria: String,
        filterResult: ProductsFilterResult
    ) {
        // Shows the search-criteria filter as a dialog, seeded with the current filter result. No
        // screen is recorded.
        SearchCriteriaProductsFilterFragment.newInstance(searchCriteria, filterResult).show(
            activity.supportFragmentManager,
            "search_criteria_pr_filter_dialog"
        )
    }

    open fun openAddToCartProgressDialog(activity: BaseActivity) {
        // Shows a progress dialog under a fixed tag. Nothing here dismisses it; whoever hides it
        // can look it up by that tag.
        AddToCartProgressDialog.newInstance().show(
            activity.supportFragmentManager,
            "tg_dialog_add_to_cart_progress"
        )
    }

    open fun openCaptchaDialogFragment(mActivity: BaseActivity, html: String, baseUrl: String) {
        // The captcha event is sent before the guard below, so it is recorded even when no dialog
        // ends up being shown.
        mActivity.analyticsHelper.eventMatomoCaptchaShown(baseUrl)

        val fragmentManager = mActivity.supportFragmentManager
        val captchaDialog = fragmentManager.findFragmentByTag("CaptchaDialogFragment")
        // Skip when the dialog is already shown or the state can no longer be changed
        if (captchaDialog is CaptchaDialogFragment && captchaDialog.isAdded || fragmentManager.isStateSaved) {
            return
        }
        CaptchaDialogFragment.newInstance(html, baseUrl).show(
            fragmentManager,
            "CaptchaDialogFragment"
        )
    }

    /**
     * Same guarded flow as openCaptchaDialogFragment but for the custom dialog, with its own tag.
     * baseUrl may be null here.
     */
    open fun openCustomCaptchaDialogFragment(mActivity: BaseActivity, html: String, baseUrl: String?) {
        mActivity.analyticsHelper.eventMatomoCaptchaShown(baseUrl)

        val fragmentManager = mActivity.supportFragmentManager
        val captchaDialog = fragmentManager.findFragmentByTag("CustomCaptchaDialogFragment")
        // Skip when the dialog is already shown or the state can no longer be changed
        if (captchaDialog is CustomCaptchaDialogFragment && captchaDialog.isAdded || fragmentManager.isStateSaved) {
            return
        }
        CustomCaptchaDialogFragment.newInstance(html, baseUrl).show(
            fragmentManager,
            "CustomCaptchaDialogFragment"
        )
    }

    /** review **/

    open fun openAddNewReviewFragment(activity: BaseActivity, productId: Int) {
        // Records the add-review screen and then adds the review form for the product id on top of
        // the current screen, with a back-stack entry.
        val title = "Add review"
        activity.analyticsHelper.setCurrentScreen(
            "Product. $title",
            "",
            false,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = BaseAddNewReviewFragment.newInstance(productId)
            add(activity.containerViewId, fragment, "tag_product_add_new_review")
            addToBackStack("tag_product_add_new_review")
        }
    }

    open fun openReviewListFragment(activity: BaseActivity, productId: Int) {
        // Records the reviews screen and adds the full review list for the product id, with Back
        // returning to the product.
        val title = "Reviews"
        activity.analyticsHelper.setCurrentScreen(
            "Product. $title",
            "",
            false,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = BaseProductReviewsListFragment.newInstance(productId)
            add(activity.containerViewId, fragment, "tag_product_full_reviews_list")
            addToBackStack("tag_product_full_reviews_list")
        }
    }

    open fun openCMSBlockByBlockId(activity: BaseActivity, blockId: String?, addToSingle: Boolean, applyHeaderFooter: Boolean) {
        var newApplyHeaderFooter = applyHeaderFooter
        // When the internal app name from the UI config matches this literal, ignoring case,
        // header and footer are forced off whatever the argument says.
        if (activity.uiConfig.appInternalName.equals("Dalvomex", ignoreCase = true)) {
            newApplyHeaderFooter = false
        }
        // * addToSingle - true - add to one screen, false - add to back stack
        if (addToSingle) {
            // The single-screen path uses replace with no back-stack entry, so the CMS page takes
            // over the container.
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val follow = "-1"
                val cmsNewFragment = CMSPageNewFragment.newInstance(
                    blockId!!,
                    follow,
                    false,
                    true,
                    newApplyHeaderFooter
                )
                replace(activity.containerViewId, cmsNewFragment, "cms_single_page_fragment")
            }
        } else {
            // A null or empty block id opens nothing in the back-stack branch.
            if (blockId.isNullOrEmpty() || blockId.equals("", ignoreCase = true)) return
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val page = "-1"
                val cmsNewFragment = CMSPageNewFragment.newInstance(
                    blockId,
                    page,
                    false,
                    false,
                    newApplyHeaderFooter
                )
                // The tag includes the block id, so each block can be found on its own. The
                // back-stack name is shared by every CMS page, so popping by that name targets the
                // most recent one.
                add(activity.containerViewId, cmsNewFragment, "cms_single_page_fragment$blockId")
                addToBackStack("cms_single_page_fragment")
            }
        }
    }

    open fun openCMSPage(activity: BaseActivity, url: String, appName: String?, screenUrl: String?) {
        // Characters up to the space, which covers spaces and control characters, are trimmed from
        // both ends before parsing. For example, "  /about-us\n" becomes "/about-us".
        openCMSPage(activity, Uri.parse(url.trim { it <= ' ' }), appName, screenUrl)
    }

    /**
     * A null uri does nothing. Otherwise the URL is handed to DeeplinksManager together with the
     * app name and screenUrl.
     */
    open fun openCMSPage(activity: BaseActivity, uri: Uri?, appName: String?, screenUrl: String?) {
        // A new DeeplinksManager is built on every call, with a null app name or screenUrl
        // replaced by an empty string. It is built even when the uri is null and then not used.
        val deeplinksManager = DeeplinksManager(activity, appName.orEmpty(), screenUrl.orEmpty())
        if (uri != null) {
            deeplinksManager.optCMSUrlParam(uri)
        }
    }

    /**
     * Records the CMS screen using the url key and adds the page fragment keyed by that url key,
     * with a back-stack entry.
     */
    open fun openCMSByUrlKey(activity: BaseActivity, urlKey: String) {
        activity.analyticsHelper.setCurrentScreen("CMS Page. $urlKey", "", false, null)
        val fragment = CMSPageByUrlKeyFragment.newInstance(urlKey)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(activity.containerViewId, fragment, "cms_page_by_url_key")
            addToBackStack("cms_page_by_url_key")
        }
    }

    open fun openCMSInfoFragment(activity: BaseActivity, blockId: String) {
        activity.analyticsHelper.setCurrentScreen("CMS Page. $blockId", "", false, null)
        val bundle = Bundle()
        // The block id goes to the sheet only through this argument key, so the sheet must read
        // "arg_cms_block_id".
        bundle.putString("arg_cms_block_id", blockId)
        val cs = CategoryBottomSheet()
        cs.arguments = bundle
        // This sheet, the content sheet and the pickup sheet below all share one tag and are shown
        // without checking for an existing one.
        cs.show(activity.supportFragmentManager, "cms_single_page_fragment")
    }

    /**
     * Same as openCMSInfoFragment but shows the CMS block sheet instead of the category sheet.
     */
    open fun openCMSInfoContentFragment(activity: BaseActivity, blockId: String) {
        activity.analyticsHelper.setCurrentScreen("CMS Page. $blockId", "", false, null)
        val bundle = Bundle()
        bundle.putString("arg_cms_block_id", blockId)
        val cs = CmsBlockBottomSheet()
        cs.arguments = bundle
        cs.show(activity.supportFragmentManager, "cms_single_page_fragment")
    }

    /**
     * The pickup sheet gets an empty argument bundle. The fixed page name is used only for the
     * analytics screen name.
     */
    open fun openPickupInfoBlockFragment(activity: BaseActivity) {
        val pageName = "pickup-store-shipping-app"
        activity.analyticsHelper.setCurrentScreen("CMS Page. $pageName", "", false, null)
        val bundle = Bundle()
        val cs = PickupStoreShippingSheet()
        cs.arguments = bundle
        cs.show(activity.supportFragmentManager, "cms_single_page_fragment")
    }

    open fun openCMSPageByPageId(activity: BaseActivity, pageId: String?, addToSingle: Boolean, applyHeaderFooter: Boolean, screenUrl: String?, screenName: String?) {
        var newApplyHeaderFooter = applyHeaderFooter
        // The same app-name override as in openCMSBlockByBlockId forces header and footer off.
        if (activity.uiConfig.appInternalName.equals("Dalvomex", ignoreCase = true)) {
            newApplyHeaderFooter = false
        }

        // The screen is recorded with a title and url only when both are given. Otherwise the page
        // id alone names the screen, and a null page id is written into the name as the text
        // "null".
        if (screenUrl != null && screenName != null) {
            activity.analyticsHelper.setCurrentScreen("CMS Page. $pageId", screenName, true, screenUrl)
        } else {
            activity.analyticsHelper.setCurrentScreen("CMS Page. $pageId", "", false, null)
        }
        // * addToSingle -- true - add to one screen, false - add to back stack
        if (addToSingle) {
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val blockId = "-1"
                // The single-screen path requires a non-null pageId, or the !! throws. It replaces
                // the container content with no back-stack entry.
                val cmsNewFragment = CMSPageNewFragment.newInstance(
                    blockId,
                    pageId!!,
                    true,
                    true,
                    newApplyHeaderFooter
                )
                replace(activity.containerViewId, cmsNewFragment, "cms_single_page_fragment")
            }
        } else {
            // A null or empty page id opens nothing in the back-stack branch.
            if (pageId == null || pageId.equals("", ignoreCase = true)) return
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val blockId = "-1"
                val cmsNewFragment = CMSPageNewFragment.newInstance(
                    blockId, pageId, true, false,
                    newApplyHeaderFooter
                )
                // As with CMS blocks, the tag is specific to each page while the back-stack name
                // is shared by all CMS pages.
                add(activity.containerViewId, cmsNewFragment, "cms_single_page_fragment$pageId")
                addToBackStack("cms_single_page_fragment")
            }
        }
    }

    open fun openAutoCompleteSearchPage(activity: BaseActivity, searchKey: String?, isSupportedMainTheme: Boolean?) {
        // The choice is an exact, case-sensitive match on the stored search type. Any other value,
        // including a missing one, takes the other autocomplete path.
        if (UserStore.getSearchSelectedType() == "searchspring") {
            openSPAutocompleteFragment(activity, isSupportedMainTheme)
        } else {
            openAutoCompleteSearchNextopia(activity, searchKey)
        }
    }

    private fun openAutoCompleteSearchNextopia(activity: BaseActivity, searchKey: String?) {
        activity.analyticsHelper.setCurrentScreen(
            "Search. AutoComplete",
            "Search",
            true,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // searchKey must not be null on this path, or the !! throws. The screen replaces the
            // container content and adds no back-stack entry.
            val autoCompleteFragment = NextopiaSearchAutoCompleteFragment.newInstance(searchKey!!)
            replace(
                activity.containerViewId,
                autoCompleteFragment,
                "tag_search_auto_complete"
            )
        }
    }

    private fun openSPAutocompleteFragment(
        activity: BaseActivity,
        isSupportedMainTheme: Boolean?
    ) {
        activity.analyticsHelper.setCurrentScreen(
            "Search. AutoComplete",
            "Search",
            true,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // A null theme flag is treated as false.
            val autoCompleteFragment = SPAutocompleteFragment.newInstance(isSupportedMainTheme == true)
            // Unlike the other autocomplete path, this one adds the screen with a back-stack
            // entry. It uses the same tag as openSPSearchFragment, so a tag lookup finds whichever
            // of the two was added last.
            add(
                activity.containerViewId,
                autoCompleteFragment,
                "tg_search_search_spring_full"
            )
            addToBackStack("tg_search_search_spring_full")
        }
    }

    open fun openRaffleLocationSuggestion(activity: BaseActivity, items: List<VenueLocation?>?) {
        activity.analyticsHelper.setCurrentScreen("Raffle. Location Suggestion", "", false, null)
        // A null location list becomes empty and null entries are dropped before the suggestion
        // dialog is shown.
        RaffleLocationsSuggestionFragment.newInstance(items.orEmpty().filterNotNull()).show(
            activity.supportFragmentManager,
            "tg_raffle_location_suggestion"
        )
    }

    open fun openRaffleOnlineConfirmation(activity: BaseActivity, message: String) {
        // Shows the confirmation dialog with the message and records no screen.
        OnlineRaffleConfirmationFragment.newInstance(message).show(
            activity.supportFragmentManager,
            "tg_raffle_online_confirm"
        )
    }

    open fun openRaffleWinConfirmation(activity: BaseActivity, data: RafflePushData) {
        // Shows the win confirmation dialog built from the push payload and records no screen.
        RaffleWinConfirmationFragment.newInstance(data).show(
            activity.supportFragmentManager,
            "tg_raffle_win_confirm_dialog"
        )
    }

    open fun openSPSearchFragment(activity: BaseActivity, searchTerm: String) {
        val tag = "tg_search_search_spring_full"
        // The term is URI-encoded, so an ampersand or hash in it stays part of q. For example,
        // "red shoes" gives "/searchresults/?q=red%20shoes&intellisuggest=0".
        val screenUrl = "/searchresults/?q=${Uri.encode(searchTerm)}&intellisuggest=0"
        activity.analyticsHelper
            .setCurrentScreen("Search. Main", "Search Result", true, screenUrl)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // The raw term goes to the fragment, while only the analytics url uses the encoded
            // form.
            val fragment = SPSearchFragment.newInstance(searchTerm)
            add(activity.containerViewId, fragment, tag)
            addToBackStack(tag)
        }
    }

    /**
     * Adds the category detail screen with its submenu. No screen is recorded and there is no
     * duplicate check.
     */
    open fun openSPCategoryDetailFragment(activity: BaseActivity, category: Category, subMenu: List<Category>) {
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = SPCatalogDetailFragment.newInstance(category, subMenu)
            add(activity.containerViewId, fragment, "sp_categories_detail")
            addToBackStack("sp_categories_detail")
        }
    }

    open fun openSPSortDialog(activity: BaseActivity, options: List<SPOption>) {
        activity.analyticsHelper.setCurrentScreen(
            "Search. Main. Sort",
            "",
            false,
            null
        )
        // Records the sort screen and then shows the sort options in a dialog.
        SPSearchSortingDialog.newInstance(options).show(
            activity.supportFragmentManager,
            "search_spring_sorting_dialog"
        )
    }

    open fun openSPFilterDialog(
        activity: BaseActivity,
        list: MutableList<SPFacet>,
        searchTerm: String,
        productCount: Int?,
        resultKey: String?
    ) {
        activity.analyticsHelper.setCurrentScreen(
            "Search. Main. Filter",
            "",
            false,
            null
        )
        // productCount and resultKey are nullable in the signature but required here. A null in
        // either throws at its !! before the dialog is shown.
        SPSearchFilterDialog.newInstance(searchTerm, list, productCount!!, resultKey!!).show(
            activity.supportFragmentManager,
            "sp_filter_dialog"
        )
    }

    open fun openLoyaltyChangeAccount(activity: BaseActivity, response: SeldetraLoyaltyValidateResponse) {
        // Records the account-change screen under the Sunbit screen names and then shows the
        // change-account dialog with the validation response.
        activity.analyticsHelper.setCurrentScreen(
            "Sunbit. Issue",
            "",
            false,
            null
        )
        LoyaltyChangeAccountFragment.newInstance(response).show(
            activity.supportFragmentManager,
            "loyalty_change_account_fragment"
        )
    }

    open fun openLoyaltyAlreadyLinked(activity: BaseActivity) {
        // Records the already-linked screen and then shows its dialog. No data is passed to the
        // dialog.
        activity.analyticsHelper.setCurrentScreen(
            "Sunbit. Linked",
            "",
            false,
            null
        )
        LoyaltyAlreadyLinkedFragment.newInstance().show(
            activity.supportFragmentManager,
            "loyalty_already_linked_fragment"
        )
    }

    open fun openNotificationSettingsFragment(activity: BaseActivity) {
        // Adds the notification settings on top of the current screen, with no screen record and
        // no duplicate check.
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = NotificationSettingsFragment.newInstance()
            add(activity.containerViewId, fragment, "t_ma_notification_settings")
            addToBackStack("t_ma_notification_settings")
        }
    }

    open fun openCreateCouponsFragment(activity: BaseActivity) {
        // Records the redeem screen and shows the coupon generation dialog.
        activity.analyticsHelper.setCurrentScreen(
            "Store Coupons. Redeem",
            "",
            false,
            null
        )
        CreateCouponsFragment.newInstance().show(
            activity.supportFragmentManager,
            "tag_ma_coupons_generate"
        )
    }

    open fun openCancelRewardsCoupons(activity: BaseActivity, couponName: String, couponCost: String, couponCode: String) {
        activity.analyticsHelper.setCurrentScreen(
            "Store Coupons. Details",
            "",
            false,
            null
        )
        // The factory takes the code first, then the name and cost, which differs from this
        // method's parameter order.
        CouponsCancelFragment.newInstance(
            couponCode, couponName, couponCost
        ).show(
            activity.supportFragmentManager,
            "t_ma_rewards_cancel_coupons"
        )
    }

    open fun openRewardsInfo(activity: BaseActivity, account: MagentoUser) {
        // Records the rewards information screen and shows the dialog built from the given
        // account.
        activity.analyticsHelper.setCurrentScreen(
            "Account. Reward Point Information",
            "",
            false,
            null
        )
        RewardsInformationDialog.newInstance(account).show(
            activity.supportFragmentManager,
            "tg_rewards_information"
        )
    }

    open fun openRewardsHistoryItemDetail(activity: BaseActivity, data: RewardsHistoryItem) {
        // The screen name ends with ". " and carries no item detail. The history item itself goes
        // only to the dialog.
        activity.analyticsHelper.setCurrentScreen("Rewards History Detail. ", "", false, null)
        BalanceHistoryDetailFragment.newInstance(data).show(
            activity.supportFragmentManager,
            "tag_rewards_history_detail_item"
        )
    }

    /**
     * The base implementation does nothing. This and the neighbouring empty openers only act where
     * a subclass overrides them.
     */
    open fun openGreenRewardsSettingDialog(mActivity: BaseActivity) {}


    open fun openGreenRewardsSelectSource(mActivity: BaseActivity) {}

    open fun openGreenRewardsOnBoarding(mActivity: BaseActivity) {}

    open fun openGreenRewardsProgressDialog(mActivity: BaseActivity) {}

    open fun openHealthConnectDialog(mActivity: BaseActivity) {}


    open fun openLoyaltyCard(activity: BaseActivity) {
        // The loyalty card screen is recorded here. openLoyaltyCardMain records nothing itself, so
        // calling it directly adds the screen without a record.
        activity.analyticsHelper.setCurrentScreen(
            "Loyalty Card. Main",
            "",
            false,
            null
        )
        openLoyaltyCardMain(activity)
    }

    open fun openLoyaltyCardMain(activity: BaseActivity) {
        // Adds the loyalty card screen with a back-stack entry. There is no duplicate check, so
        // repeated calls stack copies.
        val fragmentManager = activity.supportFragmentManager

        val fragment = LoyaltyCardMainFragment.newInstance()
        fragmentManager.commit {
            setReorderingAllowed(true)
            add(activity.containerViewId, fragment, "tg_loyalty_card_main_fragment")
            addToBackStack("tg_loyalty_card_main_fragment")
        }
    }

    open fun openShop(activity: BaseActivity) {
        // Nothing happens, not even a screen record, while a shop main fragment is already
        // present.
        if (activity.supportFragmentManager.findFragmentByTag("tag_shop_main") == null) {
            // This app-name check is case-sensitive, unlike the similar checks elsewhere in this
            // class. For any other name the screen is not recorded, but the shop still opens.
            if (activity.uiConfig.appInternalName == "Seldetra") {
                // The stored store selection chooses which of two fixed titles and paths is
                // recorded. Its comparison ignores case.
                if (UserStore.getUserSelectedStore()
                        .equals("st_seldetra_athletic", ignoreCase = true)
                ) {
                    activity.analyticsHelper.setCurrentScreen(
                        "Catalog. Main",
                        "Lifestyle Sneakers, Athletic Shoes & Wear | Seldetra",
                        true,
                        "/app/shop"
                    )
                } else {
                    activity.analyticsHelper.setCurrentScreen(
                        "Catalog. Main",
                        "Womens Fashion | Heels, Boots, Sandals | Seldetra.com",
                        true,
                        "/app/shop/fashion"
                    )
                }
            }
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = ShopCatalogMainFragment.newInstance()
                // The shop root replaces the container content with no back-stack entry.
                replace(activity.containerViewId, fragment, "tag_shop_main")
            }
        }
    }

    open fun openShopCategoryDetail(
        mActivity: BaseActivity,
        category: Category?
    ) {
        // A link-based screen and the category-view event need both a title and a link. Otherwise
        // only a generic screen name is sent. The fragment is opened only for a category; a null
        // category sends the generic screen name and opens nothing.
        if (category != null && category.title != null && category.link != null) {
            // Inside this branch category.title and category.link are known to be non-null, so
            // they are used directly.
            val newTitle = category.title.toSeldetraCategoryTitle()
            mActivity.analyticsHelper.setCurrentScreen("Catalog. Main", newTitle, true, category.link)

            mActivity.analyticsHelper.trackMatomoCategoryView(category.link, category.title)
        } else {
            val screen: String = if (category != null && category.title != null) {
                "Catalog. " + category.title + ")"
            } else {
                "Shop. Detail"
            }
            mActivity.analyticsHelper.setCurrentScreen(screen, "", false, null)
        }

        val fragment = ShopCatalogDetailFragment.newInstance(category ?: return)
        mActivity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(mActivity.containerViewId, fragment, "tag_shop_detail")
            addToBackStack("tag_shop_detail")
        }
    }

    open fun openOrderStoreDetail(
        mActivity: BaseActivity,
        orderId: String
    ) {
        val tag = "tg_fragment_new_order_detail"

        // The screen is recorded and the detail added only when no order store detail is already
        // present. A second order opened while one is shown is ignored.
        if (mActivity.supportFragmentManager.findFragmentByTag(tag) == null) {
            mActivity.analyticsHelper.setCurrentScreen(
                "Order. Past Orders Detail",
                "Order # $orderId",
                true,
                "/sales/order/history/$orderId"
            )
            mActivity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = OrderStoreDetailFragment.newInstance(orderId)
                add(mActivity.containerViewId, fragment, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openAddressCorrection(activity: BaseActivity, addressBook: AddressBookItem, correction: AddressCorrectionResponse) {
        activity.analyticsHelper.setCurrentScreen("Address Book. Correction", "", false, null)
        // Records the correction screen and shows the correction dialog with the entered address
        // and the service's correction response.
        AddressBookAddressCorrectionFragment.newInstance(addressBook, correction).show(
            activity.supportFragmentManager,
            "tag_address_book_correction"
        )
    }

    open fun openLoyaltyBalanceHistory(activity: BaseActivity, type: LoyaltyViewType) {
        // Records the balance history screen and adds it for the given view type, with a
        // back-stack entry.
        activity.analyticsHelper.setCurrentScreen("Account. Balance History", "", false, null)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = LoyaltyBalanceHistoryFragment.newInstance(type)
            add(activity.containerViewId, fragment, "tg_loyalty_balance_history_fragment")
            addToBackStack("tg_loyalty_balance_history_fragment")
        }
    }

    open fun openLoyaltyAvailableCoupons(activity: BaseActivity) {
        // Records the all-coupons screen and adds the coupon list on top of the current screen.
        activity.analyticsHelper.setCurrentScreen(
            "Store Coupons. All",
            "",
            false,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = LoyaltyAvailableCouponsFragment.newInstance()
            add(activity.containerViewId, fragment, "tg_loyalty_available_coupons")
            addToBackStack("tg_loyalty_available_coupons")
        }
    }

    open fun openLoyaltyRewardsInformation(activity: BaseActivity) {
        // Records the reward rules screen and adds the rules screen with a back-stack entry.
        activity.analyticsHelper.setCurrentScreen("Account. Reward Point Rules", "", false, null)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = LoyaltyRewardsInformationFragment.newInstance()
            add(activity.containerViewId, fragment, "tg_loyalty_rewards_information_fragment")
            addToBackStack("tg_loyalty_rewards_information_fragment")
        }
    }

    open fun openLoyaltyLogin(activity: BaseActivity, response: SeldetraLoyaltyValidateResponse, loyaltyNumber: String?, sunbitId: String?) {
        val title = "Login"
        activity.analyticsHelper.setCurrentScreen(
            "Sunbit. $title",
            "",
            false,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // The factory takes the number and id first and the validation response last. Either
            // id may be null.
            val fragment = LoyaltyLoginFragment.newInstance(loyaltyNumber, sunbitId, response)
            add(activity.containerViewId, fragment, "loyalty_login_fragment")
            addToBackStack("loyalty_login_fragment")
        }
    }

    open fun openLoyaltyRegister(activity: BaseActivity, response: SeldetraLoyaltyValidateResponse, loyaltyNumber: String?, sunbitId: String?) {
        val title = "Sign Up"
        activity.analyticsHelper.setCurrentScreen(
            "Sunbit. $title",
            "",
            false,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Same argument order as the login screen, with the response last.
            val fragment = LoyaltyRegisterFragment.newInstance(loyaltyNumber, sunbitId, response)
            add(activity.containerViewId, fragment, "loyalty_register_fragment")
            addToBackStack("loyalty_register_fragment")
        }
    }

    open fun openLoyaltyOnBoarding(activity: BaseActivity, loyaltyNumber: String?, sunbitId: String?) {
        val title = "Onboarding"
        activity.analyticsHelper.setCurrentScreen(
            "Sunbit. $title",
            "",
            false,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Only the two ids reach the onboarding screen; no validation response is passed.
            val fragment = LoyaltyOnBoardingFragment.newInstance(loyaltyNumber, sunbitId)
            add(activity.containerViewId, fragment, "tg_loyalty_onboarding")
            addToBackStack("tg_loyalty_onboarding")
        }
    }

    open fun openLoyaltySunbitMain(activity: BaseActivity) {
        val title = "Main"
        activity.analyticsHelper.setCurrentScreen(
            "Sunbit. $title",
            "",
            false,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Records the Sunbit main screen and adds it on top of the current screen.
            val fragment = SunbitMainFragment.newInstance()
            add(activity.containerViewId, fragment, "tg_sunbit_main_d")
            addToBackStack("tg_sunbit_main_d")
        }
    }

    open fun openMyAccountMyOrders(activity: BaseActivity) {
        val title = "My Orders"
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // The screen is recorded inside the transaction block. That block runs right away
            // while the transaction is built, so the record still comes before the commit.
            activity.analyticsHelper.setCurrentScreen(
                "Order. Past Orders",
                title,
                true,
                "/sales/order/history/"
            )
            val fragment = OrdersMainFragment.newInstance()
            add(activity.containerViewId, fragment, "tg_fragment_new_order_main")
            addToBackStack("tg_fragment_new_order_main")
        }
    }

    open fun openReleaseInformation(activity: BaseActivity) {
        // The url comes from the stored release info button value.
        val releaseInfoButtonUrl = UserStore.getReleaseInfoButtonUrl()
        val screen = "Browser Page." + releaseInfoButtonUrl
        activity.analyticsHelper.setCurrentScreen(screen, "", false, null)
        // openLightBrowserOnePage records its own screen with the same name whenever it adds a
        // page. So a new page is recorded twice, and an already open page is recorded once.
        openLightBrowserOnePage(activity, releaseInfoButtonUrl)
    }

    open fun openNewReleaseMainList(activity: BaseActivity, appName: String) {
        // Without a tab argument, the list opens on the UPCOMING tab.
        openNewReleaseMainList(activity, appName, NewReleasesTab.UPCOMING)
    }

    open fun openNewReleaseMainList(
        activity: BaseActivity,
        appName: String,
        tab: NewReleasesTab
    ) {
        // The app name is compared ignoring case. For a match, a fixed title and path are
        // recorded; otherwise only the screen name.
        if (appName.equals("Seldetra", ignoreCase = true)) {
            activity.analyticsHelper.setCurrentScreen(
                "New Releases. Main",
                "New Releases - Launch Calendar | Seldetra.com",
                true,
                "/launch-calendar.html"
            )
        } else {
            activity.analyticsHelper.setCurrentScreen(
                "New Releases. Main",
                "",
                false,
                null
            )
        }
        // When the new releases screen already exists, only the analytics call above runs. The
        // existing screen is kept, so the tab argument is not applied to it.
        if (activity.supportFragmentManager.findFragmentByTag("tg_fragment_new_releases_v2_main") == null) {
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = NewReleasesMainV2Fragment.newInstance(tab)
                // The new releases root replaces the container content with no back-stack entry.
                replace(
                    activity.containerViewId,
                    fragment,
                    "tg_fragment_new_releases_v2_main"
                )
            }
        }
    }

    /** order section */

    open fun openTrackingShipping(activity: BaseActivity, data: AdditionalParentData) {
        // Records the tracking screen, then shows the shipping list for the parent order data as a
        // dialog.
        activity.analyticsHelper.setCurrentScreen("Order. Tracking Shipping", "", false, null)
        ShippingOrderFragment.forShippingList(data).show(
            activity.supportFragmentManager,
            "tag_shipping_order_list"
        )
    }

    /** my account section **/

    open fun openMyAccountMain(activity: BaseActivity) {
        // The screen name depends on whether a user is signed in; the title and path are the same
        // in both cases.
        if (UserStore.checkUser()) {
            activity.analyticsHelper.setCurrentScreen(
                "Account. Main",
                "My Account",
                true,
                "/customer/account/"
            )
        } else {
            activity.analyticsHelper.setCurrentScreen(
                "Account. Guest",
                "My Account",
                true,
                "/customer/account/"
            )
        }
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = AccountMainListFragment.newInstance()
            // The account root replaces the container content with no back-stack entry, so this
            // opens a fresh list each time.
            replace(activity.containerViewId, fragment, "tg_account_main_list")
        }
    }

    open fun openMyAccountSettingsFragment(activity: BaseActivity) {
        val title = "Settings"
        // Records the settings screen and adds the settings on top, with a back-stack entry.
        activity.analyticsHelper.setCurrentScreen("Account. $title", "", false, null)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = MyAccountSettingFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_my_account_settings")
            addToBackStack("tag_my_account_settings")
        }
    }

    open fun openMyAccountWishList(activity: BaseActivity) {
        val title = "Wishlist"
        // A title is passed but the flag is false and there is no url, as in the other calls here
        // that record no page url.
        activity.analyticsHelper.setCurrentScreen("Account. Wish List", title, false, null)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = BaseMyAccountWishlisFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_my_account_wish_list")
            addToBackStack("tag_my_account_wish_list")
        }
    }

    open fun openMyAccountInAppMessages(activity: BaseActivity) {
        // Records the messages screen and adds it with a back-stack entry.
        activity.analyticsHelper.setCurrentScreen("Account. Notifications", "", false, null)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = BaseMyAccountInAppMessagesFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_my_account_in_app_messages")
            addToBackStack("tag_my_account_in_app_messages")
        }
    }

    open fun openMyAccountInformation(activity: BaseActivity) {
        // Records the account information screen and adds it with a back-stack entry.
        activity.analyticsHelper.setCurrentScreen("Account. Account Information", "", false, null)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = AccountInformationFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_my_account_account_information")
            addToBackStack("tag_my_account_account_information")
        }
    }

    open fun openMyAccountStoreCredit(activity: BaseActivity) {
        val title = "Store Credit"
        // The same text serves as both the screen-name suffix and the title, with no url.
        activity.analyticsHelper.setCurrentScreen(
            "Account. $title",
            title,
            false,
            null
        )
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = BaseMyAccountStoreCreditFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_my_account_store_credit")
            addToBackStack("tag_my_account_store_credit")
        }
    }

    open fun openMyAccountOldSystemArchiveOrders(activity: BaseActivity) {
        val title = "My Orders"
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // This records the same screen name, title and path as openMyAccountMyOrders, so both
            // order lists appear alike in analytics.
            activity.analyticsHelper.setCurrentScreen(
                "Order. Past Orders",
                title,
                true,
                "/sales/order/history/"
            )
            val fragment = BaseOldSystemArchiveOrdersFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_ma_old_s_archive_orders")
            addToBackStack("tag_ma_old_s_archive_orders")
        }
    }

    open fun openMyAccountAddressBookList(activity: BaseActivity) {
        val title = "Address Book. Main"
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Recorded inside the transaction block, which runs before the commit.
            activity.analyticsHelper.setCurrentScreen(
                title,
                "Address Book",
                true,
                "/customer/address/"
            )
            val fragment = BaseMyAccountAddressBookListFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_my_account_address_book_list")
            addToBackStack("tag_my_account_address_book_list")
        }
    }

    open fun openMyAccountAddressBookNew(
        activity: BaseActivity,
        addressBookItem: AddressBookItem?,
        noNeedShowDefault: Boolean,
        addressType: Int,
        source: Int,
        email: String
    ) {
        val title = "Address Book. Add Address"
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            activity.analyticsHelper.setCurrentScreen(
                title,
                "Add New Address",
                true,
                "/customer/address/new/"
            )
            // The optional existing item, the default flag, the address type, the source and the
            // email pass straight to the form. This method does not check them.
            val fragment = BaseMyAccountAddressBookNewFragment.newInstance(
                addressBookItem,
                noNeedShowDefault,
                addressType,
                source,
                email
            )
            add(activity.containerViewId, fragment, "t_my_ac_add_bo_new")
            addToBackStack("t_my_ac_add_bo_new")
        }
    }

    open fun openMyAccountChangePasswordFragment(activity: BaseActivity) {
        val title = "Account. Update Password. Change Password"
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Recorded with the edit-account path before the password screen is added.
            activity.analyticsHelper.setCurrentScreen(
                title,
                "Set a New Password",
                true,
                "/customer/account/edit/"
            )
            val fragment = ChangePasswordFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_my_account_change_password")
            addToBackStack("tag_my_account_change_password")
        }
    }

    open fun openNewsletterSubscription(activity: BaseActivity) {
        val title = "Newsletter Subscriptions"
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // The screen is recorded without a title or url, then the subscription screen is added
            // with a back-stack entry.
            activity.analyticsHelper.setCurrentScreen(
                "Account. $title",
                "",
                false,
                null
            )
            val fragment = NewsLetterSubscriptionFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_newsletter_subscription")
            addToBackStack("tag_newsletter_subscription")
        }
    }

    /** raffle section **/

    open fun openRaffleArchiveList(activity: BaseActivity) {
        val title = "Archive"
        // No separator follows the dot, so the screen name reads "Raffle.Archive".
        activity.analyticsHelper.setCurrentScreen("Raffle.$title", "", false, null)
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = RaffleArchiveNewFragment.newInstance()
            add(activity.containerViewId, fragment, "tag_raffle_archive_list")
            addToBackStack("tag_raffle_archive_list")
        }
    }

    open fun openOrderReceiptDialog(activity: BaseActivity, receiptUrl: String) {
        val title = "Order. Receipt"
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            activity.analyticsHelper.setCurrentScreen(
                title,
                "",
                false,
                null
            )
            // The receipt url goes to a fragment added to the container with a back-stack entry,
            // not shown as a DialogFragment.
            val fragment = OrderReceiptFragment.newInstance(receiptUrl)
            add(activity.containerViewId, fragment, "order_receipt_fragment")
            addToBackStack("order_receipt_fragment")
        }
    }

    open fun openReviewListV2LargeFragment(activity: BaseActivity, data: ProductForReview) {
        val title = "Reviews"
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Records the reviews screen before the large review list is added for the product.
            activity.analyticsHelper.setCurrentScreen(
                "Product. $title",
                "",
                false,
                null
            )
            val fragment = ReviewV2LargeFragment.newInstance(data)
            add(activity.containerViewId, fragment, "tag_review_v2_list_large")
            addToBackStack("tag_review_v2_list_large")
        }
    }

    open fun openReviewAddNewFormV2Fragment(activity: BaseActivity, data: ProductForReview) {
        val title = "Add review"
        // Records the add-review screen, then shows the review form as a dialog.
        activity.analyticsHelper.setCurrentScreen("Product. $title", "", false, null)
        ReviewV2AddReviewDialogFragment.newInstance(data).show(
            activity.supportFragmentManager,
            "tag_review_v2_wr_rev_main"
        )
    }

    open fun openReviewOrderFragment(activity: BaseActivity, data: OrderData) {
        // Shows the order review dialog and records no screen.
        ReviewV2AddOrderReviewFragment.newInstance(data).show(activity.supportFragmentManager, "tag_review_v2_wr_rev_order")
    }

    open fun openReviewYouTubeLink(activity: BaseActivity, data: ProductForReview) {
        val fm = activity.supportFragmentManager
        // A manual transaction is used so that removing any old dialog and showing the new one
        // happen in one step.
        val ft: FragmentTransaction = fm.beginTransaction()
        // Removing the existing dialog with this tag keeps a single copy visible.
        fm.findFragmentByTag(ReviewV2AddYoutubeLinkDialog.TAG)?.let { ft.remove(it) }
        // Because the transaction is on the back stack, Back undoes it, dismissing the new dialog
        // and restoring a removed one.
        ft.addToBackStack(null)
        // show with a transaction adds the dialog to that transaction and commits it.
        ReviewV2AddYoutubeLinkDialog.newInstance(data).show(ft, ReviewV2AddYoutubeLinkDialog.TAG)
    }

    open fun openReviewCaption(activity: BaseActivity, reviewForSubmit: ProductForReview, link: String, mediaType: MediaReviewType) {
        val fm = activity.supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        // Same replace-in-one-transaction pattern as the YouTube link dialog, for the caption
        // dialog.
        fm.findFragmentByTag(ReviewV2AddCaptionDialog.TAG)?.let { ft.remove(it) }
        ft.addToBackStack(null)
        ReviewV2AddCaptionDialog.newInstance(reviewForSubmit, link, mediaType).show(ft, ReviewV2AddCaptionDialog.TAG)
    }

    open fun openBrandsListFragmnet(mActivity: BaseActivity, appName: String) {
        if (mActivity.supportFragmentManager.findFragmentByTag("tag_brands_main_list") != null) {
            if (mActivity.supportFragmentManager.backStackEntryCount > 0) {
                // This pop is asynchronous. It is queued before the commit below, and pending
                // operations run in order, so the old list is removed before the new one is added.
                mActivity.supportFragmentManager.popBackStack(
                    "tag_brands_main_list",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
        // The app name is compared ignoring case. For a match, a fixed title and path are
        // recorded; otherwise only the screen name.
        if (appName.equals("Seldetra", ignoreCase = true)) {
            val brandsUrl = "/brands.html"
            mActivity.analyticsHelper.setCurrentScreen(
                "Catalog. Brands",
                "Brands - Nike, Adidas, Timberland, and more | Seldetra.com",
                true,
                brandsUrl
            )
        } else {
            mActivity.analyticsHelper.setCurrentScreen(
                "Catalog. Brands",
                "",
                false,
                null
            )
        }

        // A new brand list is always added, whether or not an old one was popped.
        mActivity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                mActivity.containerViewId,
                BaseBrandListFragment.newInstance(),
                "tag_brands_main_list"
            )
            addToBackStack("tag_brands_main_list")
        }
    }

    /**
     * The base implementation does nothing.
     */
    open fun openGreenRewardsChallengeChangeDialog(mActivity: BaseActivity, popUpTitle: String) {}

    open fun openGreenRewardsAwardsDialog(mActivity: BaseActivity) {}


    /**
     * The base implementation does nothing.
     */
    open fun openGreenRewardsAwardsDetailDialog(mActivity: BaseActivity, data: GreenRewardsAwards) {
    }

    open fun openCartCheckoutFragment(activity: BaseActivity, total: CartTotal, type: PreSelectedPaymentType) {
        val tag = "tag_cart_checkout"
        // While a checkout screen exists, a second call records nothing and opens nothing.
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            activity.analyticsHelper.setCurrentScreen("Checkout. Main", "Checkout", true, "/checkout/")
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = CheckoutFragment.newInstance(total, type)
                add(activity.containerViewId, fragment, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openCartOrderConfirmation(activity: BaseActivity, nonce: PaymentMethodNonce, saveCardForLater: Boolean?) {
        val tag = "tag_cart_order_confirmation_screen"
        // All three confirmation openers and the saved-card opener share this tag, so only one
        // order confirmation screen can exist at a time, whichever payment path led to it.
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            val name = "/checkout/onepage/success/index"
            val screen = "Success Page (order complete)"
            val title = "Checkout. Order Confirmation"
            activity.analyticsHelper.setCurrentScreen(title, screen, true, name)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                // This variant passes the payment nonce and the optional save-card flag.
                val fragment = BaseCartOrderConfirmationFragment.newInstance(nonce, saveCardForLater)
                add(activity.containerViewId, fragment, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openCartOrderFreeConfirmation(activity: BaseActivity) {
        val tag = "tag_cart_order_confirmation_screen"
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            val name = "/checkout/onepage/success/index"
            val screen = "Success Page (order complete)"
            val title = "Checkout. Order Confirmation"
            activity.analyticsHelper.setCurrentScreen(title, screen, true, name)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                // The free-order variant takes no payment data.
                val fragment = BaseCartOrderConfirmationFragment.newFreeInstance()
                add(activity.containerViewId, fragment, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openCartOrderConfirmation(activity: BaseActivity, affirmToken: String) {
        val tag = "tag_cart_order_confirmation_screen"
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            val name = "/checkout/onepage/success/index"
            val screen = "Success Page (order complete)"
            val title = "Checkout. Order Confirmation"
            activity.analyticsHelper.setCurrentScreen(title, screen, true, name)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                // This variant passes only the token.
                val fragment = BaseCartOrderConfirmationFragment.newAffirmInstance(affirmToken)
                add(activity.containerViewId, fragment, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openCartOrderDetail(activity: BaseActivity, orderId: String) {
        // This tag differs from the one used by openOrderStoreDetail, so the two order detail
        // screens do not block each other.
        val tag = "tag_cart_order_detail_screen"
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            val name = "/sales/order/history/$orderId"
            val screen = "Order # $orderId"
            val title = "Order. Past Orders Detail"
            activity.analyticsHelper.setCurrentScreen(title, screen, true, name)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = BaseOrderDetailFragment.newInstance(orderId)
                // The factory result is asserted non-null; a null would throw inside the
                // transaction block.
                add(activity.containerViewId, fragment!!, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openCartOrderSavedCardConfirmation(mActivity: BaseActivity, data: SubscriptionCardDTO) {
        val tag = "tag_cart_order_confirmation_screen"
        // Unlike the other confirmation openers, this one records no screen.
        if (mActivity.supportFragmentManager.findFragmentByTag(tag) == null) {
            mActivity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = BaseCartOrderConfirmationFragment.newInstanceSavedCart(data)
                add(mActivity.containerViewId, fragment, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openCartSelectAddress(
        activity: BaseActivity,
        addresses: ArrayList<AddressBookItem>,
        addressType: Int,
        source: Int
    ) {
        val tag = "tag_cart_select_shipping_address"
        // The address picker is added only when none exists, and no screen is recorded.
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = CartSelectShippingAddressFragment.newInstance(addresses, addressType, source)
                add(activity.containerViewId, fragment, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openResetPasswordFragment(activity: BaseActivity) {
        val tag = "restore_password_fragment"
        // Guarded by tag, so a second call while the restore screen exists does nothing.
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            val title = "Authentication. Restore Password"
            val screen = "Forgot Your Password"
            val name = "/customer/account/forgotpassword/"
            activity.analyticsHelper.setCurrentScreen(title, screen, true, name)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = RestorePasswordFragment.newInstance()
                add(activity.containerViewId, fragment, tag)
                addToBackStack(tag)
            }
        }
    }

    open fun openSignUpFragment(activity: BaseActivity, replaceCurrent: Boolean?) {
        val tag = "sign_up_fragment"
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            val title = "Authentication. Sign Up"
            val screen = "Create New Customer Account"
            val name = "/customer/account/create/"
            activity.analyticsHelper.setCurrentScreen(title, screen, true, name)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = SignUpFragment.newInstance()
                // replaceCurrent must not be null. true swaps the current content with no
                // back-stack entry; false adds the screen on top with Back returning to it.
                if (replaceCurrent!!) {
                    replace(activity.containerViewId, fragment, tag)
                } else {
                    add(activity.containerViewId, fragment, tag)
                    addToBackStack(tag)
                }
            }
        }
    }

    open fun openSignInFragment(activity: BaseActivity, replaceCurrent: Boolean?) {
        val tag = "sign_in_fragment"
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            val title = "Authentication. Sign In"
            val screen = "Customer Login"
            val name = "/customer/account/login/"
            activity.analyticsHelper.setCurrentScreen(title, screen, true, name)
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                val fragment = SignInFragment.newInstance()
                // Same rule as sign-up: a null flag throws, true replaces without a back-stack
                // entry and false adds with one.
                if (replaceCurrent!!) {
                    replace(activity.containerViewId, fragment, tag)
                } else {
                    add(activity.containerViewId, fragment, tag)
                    addToBackStack(tag)
                }
            }
        }
    }

    open fun openStoreLocatorDetailCMS(mActivity: BaseActivity, parentStoreId: Int?, storeCode: String) {
        // Records the store detail screen without a title and shows the detail dialog looked up by
        // store code.
        mActivity.analyticsHelper.setCurrentScreen("Stores. Details", "", false, null)
        StoreLocatorDetailFragmentDialog.forStoreCode(storeCode).show(
            mActivity.supportFragmentManager,
            "sp_filter_dialog"
        )
    }

    open fun openStoreLocatorDetailPointFragment(mActivity: BaseActivity, storeLocatorId: Int?, sli: StoreLocatorItems, storeCode: String?) {
        // The store name fills the title, or an empty string when it is missing, and is appended
        // to the stores path for the url.
        mActivity.analyticsHelper.setCurrentScreen(
            "Stores. Details",
            sli.storeName.orEmpty(),
            true,
            "/stores/" + sli.storeName
        )
        // Only the store code decides which store the dialog shows, and it may be null here.
        StoreLocatorDetailFragmentDialog.forStoreCode(storeCode).show(
            mActivity.supportFragmentManager,
            "sp_filter_dialog"
        )
    }

    open fun openCartMainFragment(activity: BaseActivity) {
        // Opens the cart without asking it to refresh.
        openCartMainFragment(activity, false)
    }

    open fun openCartMainFragment(activity: BaseActivity, refreshCart: Boolean) {
        // The cart is recorded with its title and path each time, then replaces the container
        // content with no back-stack entry.
        activity.analyticsHelper.setCurrentScreen("Cart. Main", "Shopping Cart", true, "/checkout/cart/")
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = CartFragmentNew.newInstance(refreshCart)
            replace(activity.containerViewId, fragment, "tag_card_main")
        }
    }

    /**
     * The base implementation does nothing.
     */
    open fun openConsentSmallDialog(activity: BaseActivity, consentItem: RCConsent?) {

    }

    /**
     * The base implementation does nothing.
     */
    open fun openConsentLargeDialog(activity: BaseActivity, consentItem: RCConsent) {

    }

    /**
     * The base implementation does nothing.
     */
    open fun openGoogleFitDialog(activity: BaseActivity) {

    }

    /**
     * The base implementation does nothing.
     */
    open fun openGreenRewards(activity: BaseActivity) {

    }

    open fun openCommonFilterDialog(activity: BaseActivity, data: ProductFilter) {
        // Shows the shared filter dialog for the given filter data and records no screen.
        CommonFilterDialogFragment.newInstance(data).show(activity.supportFragmentManager, "common_filter_dialog_fragment")
    }

    open fun openCommonOptionList(activity: BaseActivity, options: List<String>) {
        // Shows the option picker for a plain list of strings under a fixed tag.
        CommonOptionDialog.newInstance(options).show(activity.supportFragmentManager, "common_option_dialog")
    }

    open fun openHtmlBottomSheetDialog(activity: BaseActivity, title: String, htmlText: String) {
        // The activity's listener is handed to the sheet so the sheet can report back to it.
        val listener = activity.htmlTextViewListener
        val content = HtmlInfoBottomSheet()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("html_text", htmlText)
        content.arguments = bundle
        // The listener is set on the instance directly, not passed through the argument bundle.
        content.htmlListener = listener
        // The title is also the fragment tag, so sheets with the same title share a tag.
        content.show(activity.supportFragmentManager, title)
    }
}
