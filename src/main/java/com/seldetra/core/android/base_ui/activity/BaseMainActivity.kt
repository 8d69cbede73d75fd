/*
 * An abstract main activity that ties together categories and cart-merging presenters, a
 * MainViewModel, an RxBus subscriber, Facebook token checks, push-token registration, notification
 * permission, QR scanning, deep links, raffle push handling, Affirm callbacks and Braintree
 * payments (card, Google Pay, PayPal). onCreate does the setup in order: it starts the security
 * provider install, reads the device id, creates the presenters, registers the bus observer,
 * requests remote config and version info, attaches view model observers and fragment-result
 * listeners, builds the payment launchers, registers push and configures Kount. The Braintree
 * clients are lateinit and are created only in initBraintreeClients, which sets braintreeReady.
 * The PayPal, Google Pay and card flows, and PayPal return handling in onResume, depend on it.
 * Subclasses supply the deep-link prefix check, the sales-token cart opening and the Braintree
 * auth-token fetch.
 */
package com.seldetra.core.android.base_ui.activity

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.kount.api.KountSDK
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import com.eldarix.android.Affirm
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.card.CardClient
import com.braintreepayments.api.card.CardResult
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.googlepay.GooglePayCardNonce
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.googlepay.GooglePayLauncher
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthRequest
import com.braintreepayments.api.googlepay.GooglePayRequest
import com.braintreepayments.api.googlepay.GooglePayResult
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequest
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.braintreepayments.api.paypal.PayPalRequest
import com.braintreepayments.api.paypal.PayPalResult
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.messaging.FirebaseMessaging
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.event.EventAutoOpenNotification
import com.seldetra.core.android.base_ui.event.EventRefreshProductDetail
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.ShoppingCart
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.presenter.CartMergingPresenter
import com.seldetra.core.android.base_ui.presenter.CategoriesPresenter
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.MergeCartView
import com.seldetra.core.android.base_ui.view.MyAccountView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.contract.ScannerActivityContract
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.main.RCVersionsItem
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.data_store.repository.ConsentStatus
import com.seldetra.core.android.main.MainViewModel
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.Constant
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.configureLoyaltyLinkFromTemplate
import com.seldetra.core.android.utils.isCurrentVersionGreaterThanMinVersion
import java.net.URL
import java.util.UUID
import org.joda.time.DateTime

/**
 * Subclasses must implement hasDeeplinkPrefix, openSalesTokenCart and fetchBraintreeAuthToken.
 */
abstract class BaseMainActivity : BaseActivity(), MagentoCategoriesView, MainCartView, MyAccountView, MergeCartView,
    Affirm.CheckoutCallbacks, ProviderInstaller.ProviderInstallListener {

    /**
     * Null until the view model's remoteConfig observer in onCreate delivers the first config.
     */
    override var remoteConfig: RemoteConfigResponse? = null

    var cartMergingPresenter: CartMergingPresenter? = null
    var categoriesPresenter: CategoriesPresenter? = null
    /**
     * Passed as-is to mainViewModel.loadCategories.
     */
    var categoriesUpdated = false
    /**
     * Set to true only in initBraintreeClients, after every client exists. While it is false,
     * onResume skips PayPal return handling and fetchPaymentMethods requests a new auth token.
     */
    var braintreeReady = false
    val mainViewModel: MainViewModel by viewModels()
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Each show path clears it, so the consent dialog opens at most once for each time this flag
     * is true.
     */
    private var isConsentDialogRequired: Boolean = false
    /**
     * Assigned in onCreate; checkNotificationPermission must not run before that.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * The key stays the same across activity instances, so a dialog restored after recreation
     * still reaches the listener. The listener registered in onCreate only receives results
     * posted under this exact string.
     */
    val selectedAddProductFromLinkKey = "rkey_select_size_from_deeplink"
    override val alertDialogTheme = R.style.AppCompatAlertDialogStyle
    /**
     * Registered with RxBus in onCreate and unregistered in onDestroy.
     */
    val mainEventObserver = MainEventObserver()
    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * before the STARTED state.
     */
    private val scannerLauncher = registerForActivityResult(ScannerActivityContract()) { result ->
        acceptScanCameraResult(result)
    }

    override var htmlTextViewListener: ClickableHtmlTextViewListener =
        object : ClickableHtmlTextViewListener {
            // A null needAuth counts as false. A guest tapping a link that needs auth has the link
            // stored and is sent to login with SIGN_IN_LOYALTY_CARD_LINK; onActivityResult then
            // opens the stored link on RESULT_OK.
            override fun openSunbitLink(link: String?, needAuth: Boolean?) {
                if (link != null) {
                    if (needAuth == true) {
                        if (!UserStore.checkUser()) {
                            UserStore.setLoyaltyCardLink(link)
                            navigation.openLoginActivity(
                                this@BaseMainActivity,
                                Constant.Main.SIGN_IN_LOYALTY_CARD_LINK,
                                LoginType.TYPE_LOGIN_MAIN,
                                remoteConfig
                            )
                            return
                        }
                    }
                    handleLoyaltyCardLink(link)
                }
            }

            override fun openTextViewUrl(link: String?) {
                if (link != null) {
                    // Text-view links open as CMS pages with the source "deep_link".
                    navigation.openCMSPage(this@BaseMainActivity, link, uiConfig.appInternalName, "deep_link")
                }
            }

            override fun openUrlInExternalBrowser(url: String?) {
                // If parsing or opening the URL throws, the tap does nothing.
                try {
                    val uri = Uri.parse(url)
                    navigation.openInMobileBrowser(this@BaseMainActivity, uri)
                } catch (ignored: Exception) {
                }
            }
        }

    override var cmsPageListener: CMSPageInterface = object : CMSPageInterface {
        override fun openCMSPage(dto: MagentoBlueFootDTO?) {
            UtilFunction.openCmsPageItem(dto, navigation, this@BaseMainActivity, uiConfig.appInternalName)
        }

        override fun openUrlParsing(url: String?) {
            if (url != null) {
                navigation.openCMSPage(this@BaseMainActivity, url, uiConfig.appInternalName, "deep_link")
            }
        }

        override fun actionOpenProductDetail(sku: String?) {
            if (sku != null) {
                // Skus are encoded before they go into the product detail navigation.
                navigation.openProductDetailBySku(this@BaseMainActivity, UtilFunction.encodeSku(sku))
            }
        }

        override fun actionOpenProductDetail(item: CMSBlockListItem?) {
            if (item != null) {
                // Opens only when both the item and its sku are non-null.
                item.item?.sku?.let { sku ->
                    navigation.openProductDetailBySku(this@BaseMainActivity, UtilFunction.encodeSku(sku))
                }
            }
        }

        override fun openStoreLocator() {
            navigation.openStoreLocatorMainNew(this@BaseMainActivity, uiConfig.appInternalName)
        }

        override fun openStoreDetail(item: StoreLocatorItems) {
            navigation.openStoreLocatorDetailPointFragment(
                this@BaseMainActivity,
                item.storeLocatorId,
                item,
                item.storeCode
            )
        }

        // Opens the block's inner item as a CMS page; a null item or inner item does nothing.
        override fun openCategories(item: CMSBlockListItem?) {
            if (item != null) {
                item.item?.let {
                    UtilFunction.openCmsPageItem(it, navigation, this@BaseMainActivity, uiConfig.appInternalName)
                }
            }
        }
    }
    // ===== Google Pay / PayPal clients / launchers =====
    override lateinit var googlePayClient: GooglePayClient

    /**
     * This field and the other lateinit Braintree clients are assigned only in
     * initBraintreeClients; reading them earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var payPalClient: PayPalClient
    override lateinit var dataCollector: DataCollector

    /**
     * Null label entries are removed; with no config or no labels the list is empty.
     */
    override val productLabels: List<RCProductLabels>
        get() = remoteConfig?.data?.product?.labels?.filterNotNull() ?: emptyList()

    /**
     * Nothing happens when minVersionAndroid is null. Otherwise, when the helper says the app
     * version is not greater than the minimum, it shows the store dialog, with a default message
     * if none is given. A null required flag counts as false.
     */
    private fun checkAppVersionForVersionChecker(versionsItem: RCVersionsItem) {
        if (versionsItem.minVersionAndroid != null) {
            if (!isCurrentVersionGreaterThanMinVersion(uiConfig.appVersionName, versionsItem.minVersionAndroid!!)) {
                showOpenAppStorePageDialog(
                    this,
                    versionsItem.updateMessage
                        ?: "A new version of the app is available. Please update to enjoy the latest features and improvements.",
                    Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE,
                    versionsItem.required ?: false
                )
            }
        }
    }

    /**
     * Ignores its parameter and reads the SDK's current token instead. If a Facebook session is
     * flagged as active and the token is missing or expired, it logs the user out and shows the
     * login dialog.
     */
    private fun checkFacebookActiveToken(currentToken: AccessToken?) {
        if (UserStore.isActiveFacebookSession()) {
            val isExpired = AccessToken.getCurrentAccessToken()?.isExpired ?: true
            if (isExpired) {
                logOut(true)
                showLoginDialog(
                    this,
                    "Session Expired, Please log in again",
                    246
                )
            }
        }
    }

    var needHideBottomBar = false

    private var accessTokenTracker: AccessTokenTracker? = null
    private var callbackManager: CallbackManager? = null
    /**
     * Set in onActivityResult when the Play services error dialog returns; onPostResume reads it
     * and clears it.
     */
    private var retryProviderInstall: Boolean = false

    private lateinit var cardClient: CardClient
    private lateinit var googlePayLauncher: GooglePayLauncher
    override lateinit var payPalLauncher: PayPalLauncher

    // ===== PayPal flow =====

    private fun completePayPalFlow(payPalPaymentAuthResult: PayPalPaymentAuthResult.Success) {
        // A cancelled tokenization is ignored and a failure goes to onError. A success opens order
        // confirmation with the nonce and isSaveCreditCardToLate.
        payPalClient.tokenize(payPalPaymentAuthResult) { result ->
            when (result) {
                is PayPalResult.Cancel -> {
                }

                is PayPalResult.Failure -> {
                    onError(result.error)
                }

                is PayPalResult.Success -> {
                    navigation.openCartOrderConfirmation(
                        this@BaseMainActivity,
                        result.nonce,
                        isSaveCreditCardToLate
                    )
                }
            }
        }
    }

    private fun handlePayPalReturnToApp(intent: Intent) {
        // With no stored pending request nothing happens. Only a success clears the stored
        // request; a failure or no result leaves it in place, so the next onResume checks again.
        val pendingRequest = pendingPayPalRequest ?: return
        when (val result = payPalLauncher.handleReturnToApp(pendingRequest, intent)) {
            is PayPalPaymentAuthResult.Failure -> {
            }

            is PayPalPaymentAuthResult.NoResult -> {
            }

            is PayPalPaymentAuthResult.Success -> {
                completePayPalFlow(result)
                clearPendingPayPalRequest()
            }
        }
    }

    /**
     * Only a Started launch is stored, and handlePayPalReturnToApp later reads that stored request
     * back. Every failure path is silent.
     */
    fun startPayPalFlow(request: PayPalRequest) {
        payPalClient.createPaymentAuthRequest(this, request) { paymentAuthRequest ->
            when (paymentAuthRequest) {
                is PayPalPaymentAuthRequest.ReadyToLaunch -> {
                    when (val pendingRequest = payPalLauncher.launch(this, paymentAuthRequest)) {
                        is PayPalPendingRequest.Started -> storePendingPayPalRequest(pendingRequest)
                        is PayPalPendingRequest.Failure -> {
                        }
                    }
                }

                is PayPalPaymentAuthRequest.Failure -> {
                }
            }
        }
    }

    /**
     * The user's approval comes back through googlePayLauncher's callback set up in onCreate, not
     * through this method.
     */
    fun startGooglePayFlow(request: GooglePayRequest) {
        googlePayClient.createPaymentAuthRequest(request) { paymentAuthRequest ->
            when (paymentAuthRequest) {
                is GooglePayPaymentAuthRequest.ReadyToLaunch -> googlePayLauncher.launch(paymentAuthRequest)
                is GooglePayPaymentAuthRequest.Failure -> {
                }
            }
        }
    }

    override fun tokenizeCard(card: Card) {
        // Needs initBraintreeClients to have created cardClient. A success opens order
        // confirmation and a failure goes to onError.
        cardClient.tokenize(card) { cardResult ->
            when (cardResult) {
                is CardResult.Success -> navigation.openCartOrderConfirmation(
                    this,
                    cardResult.nonce,
                    isSaveCreditCardToLate
                )

                is CardResult.Failure -> {
                    onError(cardResult.error)
                }
            }
        }
    }

    private fun onProviderInstallerNotAvailable() {
    }

    /**
     * Runs on every resume. A logged-in user with a non-empty guest quote id starts a cart merge,
     * and one whose account was not fetched after login loads the wishlist short list.
     */
    private fun reInitAfterLogin() {
        if (UserStore.checkUser() && !UserStore.getGuestQuoteId().equals("", true)) {
            mainViewModel.showMergeCartStart()
            cartMergingPresenter?.mergeGuestCartAndMine()
        }
        if (UserStore.checkUser() && !UserStore.isAccountFetchedAfterLogin()) {
            mainViewModel.loadWishListShortList()
        }
    }

    /**
     * Needs both the flag and a loaded config, so it does nothing until the remoteConfig observer
     * has assigned remoteConfig.
     */
    private fun tryToShowConsentDialog() {
        if (isConsentDialogRequired && remoteConfig != null) {
            navigation.openConsentSmallDialog(this, remoteConfig?.data?.consent)
            isConsentDialogRequired = false
        }
    }

    /**
     * Used when remote config fails; opens the consent dialog with no consent data.
     */
    private fun showConsentDialogFallback() {
        if (isConsentDialogRequired) {
            navigation.openConsentSmallDialog(this, null)
            isConsentDialogRequired = false
        }
    }

    fun applyConsentStatusAndInit(consentStatus: ConsentStatus) {
    }

    /**
     * The eight flags go to ConsentStatus in the order given. The status is saved in the view
     * model before applyConsentStatusAndInit receives it.
     */
    fun setConsentStatus(
        firstConsent: Boolean,
        secondConsent: Boolean,
        thirdConsent: Boolean,
        fourthConsent: Boolean,
        fifthConsent: Boolean,
        sixthConsent: Boolean,
        seventhConsent: Boolean,
        eighthConsent: Boolean
    ) {
        val status = ConsentStatus(
            firstConsent,
            secondConsent,
            thirdConsent,
            fourthConsent,
            fifthConsent,
            sixthConsent,
            seventhConsent,
            eighthConsent
        )
        mainViewModel.setConsentStatus(status)
        applyConsentStatusAndInit(status)
    }

    /**
     * super runs first. When Affirm is enabled and handles the result, every check below is
     * skipped. Otherwise each request code is tested separately, so the checks are not exclusive.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code of the Play services error dialog shown in onProviderInstallFailed
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            retryProviderInstall = true
        }
        if (!UserStore.getEnabledAffirm() || !Affirm.handleCheckoutData(this, requestCode, resultCode, data)) {
            if (requestCode == Constant.Main.PRODUCT_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                RxBus.get().post("action_update_product_detail", EventRefreshProductDetail())
            }
            if (requestCode == Constant.Main.SIGN_IN_RAFFLE_CODE && resultCode == Activity.RESULT_OK) {
                // The stored raffle code is cleared before navigation, so it is used only once.
                val raffleStoredCode = UserStore.getRaffleStoredCode()
                UserStore.setRaffleStoredCode("")
                val raffleSavedSourceAction = UserStore.getRaffleSavedSourceAction()
                // Resets the saved source back to "deep_link" after reading it, for the next
                // sign-in.
                UserStore.setRaffleSavedSourceAction("deep_link")
                navigation.openRaffleNew(
                    this,
                    raffleStoredCode,
                    false,
                    remoteConfig,
                    raffleSavedSourceAction
                )
            }
            // Posted for any result code; the event carries whether the result was RESULT_OK.
            if (requestCode == Constant.Main.SIGN_IN_ONLINE_PRODUCT_REQUEST) {
                RxBus.get().post(
                    "act_check_pend_online_req",
                    RxEvent.EventCheckPendingOnlineRequest(resultCode == Activity.RESULT_OK)
                )
            }
            if (requestCode == Constant.Main.SIGN_IN_LOYALTY_CARD_LINK && resultCode == Activity.RESULT_OK) {
                handleLoyaltyCardLink(UserStore.getLoyaltyCardLink())
            }
            // The account list fragment refreshes after every result that Affirm did not handle,
            // and it gets the raw result code.
            val fragment = supportFragmentManager.findFragmentByTag("tg_account_main_list")
            if (fragment is AccountMainListFragment) {
                fragment.onRefreshAfterAuth(resultCode)
            }
            // Passes the result to the Facebook callback manager.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAffirmCheckoutCancelled() {
        analyticsHelper.eventAffirmCheckoutCancelled()
    }

    override fun onAffirmCheckoutError(error: String?) {
        analyticsHelper.eventAffirmCheckoutError(error)
    }

    /**
     * Analytics are recorded even when Affirm is disabled; order confirmation opens only when it
     * is enabled.
     */
    override fun onAffirmCheckoutSuccess(confirmToken: String) {
        analyticsHelper.eventAffirmCheckoutSuccess(confirmToken)

        if (UserStore.getEnabledAffirm()) {
            navigation.openCartOrderConfirmation(this@BaseMainActivity, confirmToken)
        }
    }

    // ===== Lifecycle =====
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asynchronous; the result arrives in onProviderInstalled or onProviderInstallFailed.
        ProviderInstaller.installIfNeededAsync(this, this)
        // The ANDROID_ID, stored for raffles and later passed to push and raffle calls as uid.
        uid = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        UserStore.setRaffleDeviceUid(uid)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Global Rx error handler: shows the error message
        RxJavaPlugins.setErrorHandler { throwable ->
            runOnUiThread { showError(throwable.message ?: throwable.toString()) }
        }

        // Built before any observer or callback can call into them.
        categoriesPresenter = CategoriesPresenter(this, this)
        cartMergingPresenter = CartMergingPresenter(
            this,
            this
        )

        // Subscribe EventBus
        RxBus.get().register(mainEventObserver)

        // Load Init Data
        mainViewModel.initRemoteConfig()
        // The remoteConfig observer below runs checkWeNeedUpdateMain when the config arrives.
        mainViewModel.checkVersionInfo()

        // Subscribe Facebook Action
        callbackManager = CallbackManager.Factory.create()
        // Every token change goes through checkFacebookActiveToken; tracking is stopped in
        // onDestroy.
        accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(oldToken: AccessToken?, currentToken: AccessToken?) {
                checkFacebookActiveToken(currentToken)
            }
        }
        // Checks once at startup, because the tracker reports only later changes.
        checkFacebookActiveToken(AccessToken.getCurrentAccessToken())

        // Registered in onCreate, before STARTED; the grant result is ignored.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }

        analyticsHelper.initUserProfile()

        // Init start Data
        mainViewModel.pushSubscribeConfirm.observe(this) { isConfirmed ->
            if (isConfirmed == true) {
                UserStore.setNeedRegisterDeviceToken(false)
            }
        }
        // Elements that are not RafflePushData are dropped, and each remaining entry goes through
        // handleRafflePushData.
        mainViewModel.rafflePushData.observe(this) { (it as List<*>).filterIsInstance<RafflePushData>().forEach(::handleRafflePushData) }
        // The field is assigned first because tryToShowConsentDialog and the version checks read
        // it.
        mainViewModel.remoteConfig.observe(this) { config ->
            remoteConfig = config
            tryToShowConsentDialog()
            checkWeNeedUpdateMain()
        }
        mainViewModel.remoteConfigFail.observe(this) { isFailed ->
            if (isFailed == true) {
                showConsentDialogFallback()
            }
        }
        // Refreshes the cart and opens the cart fragment unless it is already showing.
        mainViewModel.productAddedFromCart.observe(this) {
            mainViewModel.refreshCart()
            if (!UtilFunction.isCartFragmentOpen(this)) {
                navigation.openCartMainFragment(this)
            }
        }

        // Opens the size dialog under selectedAddProductFromLinkKey, and the listener below
        // receives its result. A null brand or image is passed as "".
        mainViewModel.productForAddingToCart.observe(this) { item ->
            val model = SelectSizeMV(item.sku, item.size, null)
            navigation.openSelectSizeDialogWithProduct(
                this@BaseMainActivity,
                model,
                selectedAddProductFromLinkKey,
                item.name,
                item.brand ?: "",
                item.imageMedium ?: ""
            )
        }

        // A bundle without a SelectSizeMV under "bkey_select_size" does nothing. With no selected
        // size, the sku is sent as "" and the size id as null.
        supportFragmentManager.setFragmentResultListener(
            selectedAddProductFromLinkKey, this
        ) { _, result ->
            result.let {
                val selectSizeMV = BundleCompat.getParcelable(
                    it,
                    "bkey_select_size",
                    SelectSizeMV::class.java
                )
                if (selectSizeMV != null) {
                    mainViewModel.addToCartFromDeepLink(
                        selectSizeMV.selectedSize?.sku ?: "",
                        selectSizeMV.selectedSize?.sizeId
                    )
                }
            }
        }

        // Only card nonces reach order confirmation; any other nonce type fails the as? cast and
        // is dropped. A cancellation is ignored.
        googlePayLauncher = GooglePayLauncher(this) { paymentAuthResult ->
            googlePayClient.tokenize(paymentAuthResult) { googlePayResult ->
                when (googlePayResult) {
                    is GooglePayResult.Cancel -> {
                    }

                    is GooglePayResult.Failure -> {
                        onError(googlePayResult.error)
                    }

                    is GooglePayResult.Success -> {
                        val googlePayCardNonce = googlePayResult.nonce as? GooglePayCardNonce
                        googlePayCardNonce?.let {
                            navigation.openCartOrderConfirmation(
                                this,
                                it,
                                isSaveCreditCardToLate
                            )
                        }
                    }
                }
            }
        }

        // Register launchers
        payPalLauncher = PayPalLauncher()

        // Register PUSH
        registerPush()

        // Kount is configured last, after push registration.
        initKount()
    }

    fun initKount() {
        // Kount collector setup: merchant id, enabled flag and environment (1 for debug builds, 2 otherwise)
        KountSDK.setMerchantId("YOUR_KOUNT_MERCHANT_ID")
        KountSDK.setCollectAnalytics(true)
        if (appConfig.isDebug) {
            KountSDK.setEnvironment(1)
            return
        }
        KountSDK.setEnvironment(2)
    }

    /**
     * PayPal return handling needs the clients, so it waits for braintreeReady. It reads the
     * current intent, which onNewIntent keeps up to date.
     */
    override fun onResume() {
        super.onResume()
        if (braintreeReady) {
            handlePayPalReturnToApp(intent)
        }
        reInitAfterLogin()
    }

    /**
     * Releases the presenters, the bus subscription and the token tracker before super.onDestroy.
     */
    override fun onDestroy() {
        categoriesPresenter?.destroy()
        cartMergingPresenter?.destroy()
        RxBus.get().unregister(mainEventObserver)
        accessTokenTracker?.stopTracking()
        super.onDestroy()
    }

    // ===== Deep links / intents =====

    abstract fun hasDeeplinkPrefix(url: String?): Boolean
    abstract fun openSalesTokenCart(hasActiveToken: Boolean)

    /**
     * A null result is ignored, and analytics run for every other scan. A prefixed URL opens
     * deep_link_value, then link, then the whole text, where blank values fall through. For
     * example, with link=sale and no deep_link_value it opens CMS page "sale" with source
     * "qr_scan". Any other text opens in the browser.
     */
    fun acceptScanCameraResult(scanResult: String?) {
        if (scanResult == null) {
            return
        }
        val deepLink = Uri.parse(scanResult)
        analyticsHelper.trackBranchOpen(scanResult)
        analyticsHelper.setUTMAnalytics(scanResult)
        if (hasDeeplinkPrefix(scanResult)) {
            val deepValue = deepLink.getQueryParameter("deep_link_value")
            val link = deepLink.getQueryParameter("link")
            if (!deepValue.isNullOrBlank()) {
                navigation.openCMSPage(
                    this,
                    deepValue,
                    uiConfig.appInternalName,
                    "qr_scan"
                )
            } else if (!link.isNullOrBlank()) {
                navigation.openCMSPage(
                    this,
                    link,
                    uiConfig.appInternalName,
                    "qr_scan"
                )
            } else {
                navigation.openCMSPage(
                    this,
                    scanResult,
                    uiConfig.appInternalName,
                    "qr_scan"
                )
            }
        } else {
            navigation.openInMobileBrowser(this, Uri.parse(scanResult))
        }
    }

    fun startAppsFlyer() {
        // Only a non-blank deep_link_value is tracked and opened, with source "deep_link". Any
        // exception in the callback is swallowed.
        AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                try {
                    val deepLink: DeepLink = deepLinkResult.deepLink
                    if (!deepLink.deepLinkValue.isNullOrBlank()) {
                        val deepLinkValue = deepLink.deepLinkValue
                        analyticsHelper.setUTMAnalytics(deepLinkValue)
                        analyticsHelper.trackBranchOpen(deepLinkValue)
                        navigation.openCMSPage(
                            this@BaseMainActivity,
                            deepLinkValue!!,
                            uiConfig.appInternalName,
                            "deep_link"
                        )
                    }
                } catch (ignored: Exception) {
                }
            }
        })
    }

    /**
     * Builds the final URL from the template helper and opens it in the browser; a null link or a
     * thrown exception does nothing.
     */
    fun handleLoyaltyCardLink(link: String?) {
        if (link != null) {
            try {
                val uri = Uri.parse(configureLoyaltyLinkFromTemplate(link))
                navigation.openInMobileBrowser(this, uri)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * A null sku is ignored. The progress dialog opens before the product loads, and the size may
     * be null.
     */
    override fun addToCartFromLink(sku: String?, size: String?) {
        if (sku != null) {
            navigation.openAddToCartProgressDialog(this)
            mainViewModel.loadProductFromAddingForLink(sku, size)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later intent reads, such as PayPal return handling in
        // onResume, see the newest one.
        setIntent(intent)
        checkIntent(intent, true, this)
    }

    /**
     * Retries the install at most once per error dialog result, because the flag is cleared every
     * time.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (retryProviderInstall) {
            ProviderInstaller.installIfNeededAsync(this, this)
        }
        retryProviderInstall = false
    }

    /**
     * Only SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED and SERVICE_INVALID
     * get a resolution dialog. Other codes, and cancelling the dialog, go to
     * onProviderInstallerNotAvailable.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val availability = GoogleApiAvailability.getInstance()
        // Error codes for which a resolution dialog is shown
        if (errorCode != ConnectionResult.SERVICE_MISSING && errorCode != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED && errorCode != ConnectionResult.SERVICE_DISABLED && errorCode != ConnectionResult.SERVICE_INVALID) {
            onProviderInstallerNotAvailable()
            return
        }
        // ERROR_DIALOG_REQUEST_CODE ties the dialog's result to the retry branch in onActivityResult.
        availability.showErrorDialogFragment(this, errorCode, ERROR_DIALOG_REQUEST_CODE) {
            onProviderInstallerNotAvailable()
        }
    }

    override fun onProviderInstalled() {
    }

    /**
     * With no stored token, it fetches one, stores it and registers it if a user is logged in.
     * With a stored token and a logged-in user who still needs registration, it fetches a fresh
     * token and registers it. A logged-in user with no pending registration gets an update with
     * the stored token, and a guest with a stored token gets nothing.
     */
    private fun registerPush() {
        val deviceToken = UserStore.getDeviceToken()
        if (deviceToken.isNullOrBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    if (token != null) {
                        UserStore.setDeviceToken(token)
                        if (UserStore.checkUser()) {
                            mainViewModel.registerPush(token, uid)
                        }
                    }
                }
            }
        } else {
            if (UserStore.checkUser() && UserStore.needRegisterDeviceToken()) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result
                        if (token != null) {
                            UserStore.setDeviceToken(token)
                            mainViewModel.registerPush(token, uid)
                        }
                    }
                }
            } else if (UserStore.checkUser()) {
                mainViewModel.updatePush(deviceToken, uid)
            }
        }
    }

    fun unregisterPush() {
        // The user token is read at call time, before the asynchronous Firebase token fetch
        // finishes.
        val userToken = UserStore.getUserToken()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                if (token != null) {
                    mainViewModel.unregisterPush(token, uid, userToken!!)
                }
            }
        }
    }

    fun addViewedProduct(sku: String) {
        mainViewModel.addViewedProduct(sku)
    }

    override fun actionEstimateDelivery() {
    }

    override val locationClient: FusedLocationProviderClient? get() {
        return fusedLocationClient
    }

    /**
     * The view model's value decides whether to check, while the version data comes from the
     * remoteConfig field that the observer sets at the same time.
     */
    override fun checkWeNeedUpdateRaffle() {
        val remoteConfigResponse = mainViewModel.remoteConfig.value
        if (remoteConfigResponse != null) {
            val versionsItem = remoteConfig?.data?.versions?.raffle
            if (versionsItem != null) {
                checkAppVersionForVersionChecker(versionsItem)
            }
        }
    }

    override fun checkWeNeedUpdateMain() {
        val remoteConfigResponse = mainViewModel.remoteConfig.value
        if (remoteConfigResponse != null) {
            val versionsItem = remoteConfig?.data?.versions?.main
            if (versionsItem != null) {
                checkAppVersionForVersionChecker(versionsItem)
            }
        }
    }

    override fun clearGreenRewards() {
        super.clearGreenRewards()
        mainViewModel.clearAllGreenRewardsData()
    }

    override fun parseWebUrl(url: String?) {
        fallBackPage = url
        if (url.isNullOrBlank()) {
            return
        }
        if (url.startsWith("/")) {
            categoriesPresenter?.parseMerchandizingUrl(url)
            return
        }
        try {
            val urlHost = URL(url).host
            val domains: List<String> =
                listOf("storefront.example", "outlet.example", "apparel.example")

            var isParsingType = true
            // A non-empty list switches the default to false, so only a host match sets it back to
            // true.
            if (domains.isNotEmpty()) {
                isParsingType = false
                for (domain in domains) {
                    if (urlHost.contains(domain, false)) {
                        isParsingType = true
                        break
                    }
                }
            }

            if (isParsingType) {
                categoriesPresenter?.parseMerchandizingUrl(url)
            } else {
                navigation.openInMobileBrowser(this, Uri.parse(url))
            }
        } catch (_: Exception) {
            categoriesPresenter?.parseMerchandizingUrl(url)
        }
    }

    fun checkNotificationPermission() {
        // Asks only when the permission is not granted yet.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request notification permission
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun openShopPage() {
        navigation.openShop(this)
    }

    // ======================= CHECKOUT CALLBACK =======================

    override fun confirmClearStoreCredit(isConfirm: Boolean) {
    }

    override fun confirmClearRewardPoints(isConfirm: Boolean) {
    }

    override fun confirmCreateGuestCart(cartId: String) {
    }

    // ======================= COMMON PRESENTER CALLBACK =======================

    override fun loadAndUpdateProductCounter() {
        mainViewModel.loadAndUpdateProductCounter()
    }

    override fun loadCategories(isLoggedIn: Boolean) {
        mainViewModel.loadCategories(categoriesUpdated, isLoggedIn)
    }

    // ======================= DATA COLLECTOR / KOUNT / BRAINTREE =======================

    override fun fetchPaymentMethods() {
        // When the clients exist, it posts the readiness event right away; otherwise the subclass
        // fetches a token, and initBraintreeClients posts the same event once it runs.
        if (braintreeReady) {
            RxBus.get().post(
                "payments_clients_ready",
                RxEvent.EventPaymentClientReady(braintreeReady)
            )
        } else {
            fetchBraintreeAuthToken()
        }
    }

    abstract fun fetchBraintreeAuthToken()

    override fun hideLoading() {
    }

    /**
     * All four clients share the same auth token. The ready flag is set only after they exist, so
     * readers of braintreeReady never meet an unassigned lateinit client. Calling it again
     * replaces the clients.
     */
    fun initBraintreeClients(authToken: String) {
        cardClient = CardClient(this, authToken)
        googlePayClient = GooglePayClient(this, authToken)
        val deepLink = Uri.parse(uiConfig.paypalDeeplink)
        val fallBackUrl = uiConfig.paypalFallbackLink
        payPalClient = PayPalClient(this, authToken, deepLink, fallBackUrl)
        dataCollector = DataCollector(this, authToken)

        braintreeReady = true

        RxBus.get().post(
            "payments_clients_ready",
            RxEvent.EventPaymentClientReady(braintreeReady)
        )
    }

    // ========================================================================================
    // ===========================   COMMON CALLBACK ==========================================
    // ========================================================================================

    override fun openLogin() {
    }

    override fun startRefreshPage() {
    }

    override fun showLoading() {
    }

    override fun showUser(user: MagentoUser) {
    }

    override fun updateProfileUI() {
    }

    override fun showShippingMethods(shippingMethods: MutableList<ShippingMethodItem>) {
    }

    /**
     * A page whose six link and name fields are all blank counts as empty. A non-empty page opens
     * as a CMS item. Otherwise a non-empty fallBackPage from parseWebUrl opens in the browser and
     * is then cleared, so it is used only once.
     */
    override fun showParseUrlResult(page: MagentoBlueFootDTO?) {
        var isNull = false
        if ((page?.linkUrlType.isNullOrBlank()
                    && page?.linkUrlDisplayMode.isNullOrBlank()
                    && page?.linkUrlEntityId.isNullOrBlank()
                    && page?.linkUrlLandingPage.isNullOrBlank()
                    && page?.linkUrkSku.isNullOrBlank()
                    && page?.name.isNullOrBlank())
        ) {
            isNull = true
        }
        if (page != null && !isNull) {
            if (page.name != null) {
                UtilFunction.openCmsPageItem(
                    page.copy(name = page.name),
                    navigation,
                    this,
                    uiConfig.appInternalName
                )
            } else {
                UtilFunction.openCmsPageItem(page, navigation, this, uiConfig.appInternalName)
            }
        } else if (fallBackPage != null && fallBackPage?.equals("", true) == false) {
            navigation.openInMobileBrowser(this, Uri.parse(fallBackPage))
            fallBackPage = null
        }

    }

    override fun showCartMergeError() {
        mainViewModel.showMergeCartError()
    }

    override fun showCartTotal(cartTotal: CartTotal?) {
        // A fastCartType of 1 is ignored. Otherwise the item count (0 when null) is stored and the
        // toolbar is told to update.
        if (cartTotal != null) {
            val fastCartType = cartTotal.fastCartType
            if (fastCartType == null || fastCartType != 1) {
                UserStore.setCartTotalItem(cartTotal.itemQTY ?: 0)
                RxBus.get().post(
                    "action_update_toolbar",
                    EventUpdateToolbar()
                )
            }
        }
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
    }

    override fun showOrders(orders: MutableList<OrderElementDTO>) {
    }

    override fun showMyFavoriteStore(storeItem: StoreLocatorItems, allListStores: MutableList<StoreLocatorItems>) {
    }

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {
    }

    override fun showCMSBlockContainter(blocks: CMSItemsContainer) {
    }

    override fun showPickUpProductsStatus(products: MutableList<MagentoQtyjsonDTO>) {
    }

    override fun showStoreCreditHistoryList(models: MutableList<BalanceHistoryItem>) {
    }

    override fun showSuccesfullLoadVersionInfo(res: Boolean) {
    }

    override fun showSuccesfullMergeMyStore(res: Boolean) {
    }

    /**
     * Updates the toolbar, shows the merge result from the merged items, then refreshes the
     * product count.
     */
    override fun showSuccessfulMerge(shoppingCart: ShoppingCart) {
        RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        mainViewModel.showMergeCartResult(shoppingCart.productItems)
        updateProductCount(null)
    }

    override fun showSuccesfullAddToMineCart(cartItem: ProductItem) {
    }

    override fun showPaymentNonce(nonce: PaymentNonceDTO) {
    }

    override fun showNeedToUpgradeDialog(msg: String) {
    }

    override fun showConfirmResetCart() {
    }

    override fun readRafflePushNotification() {
        super.readRafflePushNotification()
        mainViewModel.loadRafflePushData()
    }

    /**
     * Passes 2 as the ScannerActivityContract input; the result comes back to
     * acceptScanCameraResult.
     */
    override fun openQrScanner() {
        scannerLauncher.run {
            launch(2)
        }
    }

    override val braintreeStatus: Boolean get() {
        return braintreeReady
    }

    /**
     * RxBus subscriber; its handler runs on the main thread for the
     * "action_auto_open_notification" tag.
     */
    inner class MainEventObserver {

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_auto_open_notification")]
        )
        fun needAutoOpenNotification(ev: EventAutoOpenNotification) {
            readRafflePushNotification()
        }
    }

    /**
     * A null expiration counts as tomorrow, so such entries never expire here, while expired ones
     * are removed. CONFIRMED entries are confirmed and return before any notification is
     * cancelled. Otherwise it cancels the notification with the numeric raffleID ("57" gives 57,
     * and non-numeric gives 0) plus the default id, then branches on the type.
     */
    override fun handleRafflePushData(pushRaffleData: RafflePushData) {
        if ((pushRaffleData.expirationDate
                ?: DateTime.now().plusDays(1).millis) < DateTime.now().millis
        ) {
            mainViewModel.removeRafflePushData(pushRaffleData.raffleID)
            return
        }
        if (pushRaffleData.type == "confirm_product") {
            checkSalesToken()
        }
        if (pushRaffleData.state == RafflePushState.CONFIRMED) {
            mainViewModel.setConfirmRaffle(pushRaffleData)
            return
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var intNotiID = Constant.RaffleConstant.RAFFLE_NOTIFICATION_ID
        try {
            intNotiID = pushRaffleData.raffleID.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }
        notificationManager.cancel(intNotiID)
        notificationManager.cancel(Constant.RaffleConstant.RAFFLE_NOTIFICATION_ID)
        when (pushRaffleData.type) {
            "win" -> {
                // The listener is registered before the dialog opens, so the dialog's result
                // reaches it; registering again under the same key replaces the earlier listener.
                supportFragmentManager.setFragmentResultListener("rk_win_confirm_raffle_data", this) { _, result ->
                    BundleCompat.getParcelable(result, "bk_win_confirm_raffle_data", RafflePushData::class.java)
                        ?.let { mainViewModel.confirmPushWinRaffle(it, it.token ?: "", uid) }
                }
                navigation.openRaffleWinConfirmation(this, pushRaffleData)
            }

            "confirm" -> {
                mainViewModel.confirmPushRaffle(
                    pushRaffleData,
                    pushRaffleData.token ?: "",
                    uid
                )
            }

            "confirm_product" -> {
                mainViewModel.confirmOnlineProduct(
                    pushRaffleData,
                    pushRaffleData.token ?: "",
                    uid
                )
                checkSalesToken()
            }

            "sales_token" -> {
                // When the first stored sales token asks for a banner, it shows the large banner,
                // removes the push entry, opens the sales-token cart and returns. Otherwise it
                // removes the current sales token and activates the pushed one, with "" when
                // tokenForBuy is null.
                checkSalesToken()
                if (rafflePushSalesTokens != null && rafflePushSalesTokens!!.isNotEmpty() && rafflePushSalesTokens!![0].isShowBanner != null && rafflePushSalesTokens!![0].isShowBanner!!) {
                    setupSalesTokenUI()
                    handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER)
                    mainViewModel.removeRafflePushData(pushRaffleData.raffleID)
                    openSalesTokenCart(true)
                    return
                }

                removeSalesToken(true)
                mainViewModel.activateSalesToken(
                    pushRaffleData.tokenForBuy ?: "",
                    pushRaffleData.raffleID
                )
                mainViewModel.removeRafflePushData(pushRaffleData.raffleID)
            }

            "loser" -> {
                loadOnlineProducts(false)
            }
        }
    }

    /**
     * An exception with no localized message shows nothing.
     */
    fun onError(error: Exception) {
        error.localizedMessage?.let {
            showError(it)
        }
    }

}

/**
 * The Play services error dialog and the retry check in onActivityResult share this code, so it
 * must not match any other request code handled there.
 */
private const val ERROR_DIALOG_REQUEST_CODE = 1
