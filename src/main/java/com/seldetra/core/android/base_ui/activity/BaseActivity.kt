/*
 * Abstract activity base that gathers shared screen behaviour: the sales-token banner, modal
 * dialogs, intent and deep-link routing, WAF captcha handling and PayPal pending-request storage.
 * Subclasses supply collaborators through lateinit fields and abstract members, and override the
 * many empty hooks. The captcha path runs from a common-bus WafCaptcha event, through
 * handleWafCaptcha, which opens the captcha dialog via the navigator, to the fragment result
 * handled in observeCaptchaResult, which loads the token and notifies the resolver. The banner
 * path loads the persisted state from UserStore, turns HIDDEN into SHOW_LARGE_BANNER, then saves
 * it, rebuilds the UI and broadcasts it over RxBus. Each dialog is held in a field so a second
 * request while it is showing is ignored.
 */
package com.seldetra.core.android.base_ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.lifecycleScope

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.listener.ToolbarListener
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.showErrorSnackBarMessage
import com.seldetra.core.android.common.showSuccessfullySnackBarMessage
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.common.CommonBusEvent
import com.seldetra.core.android.common.eventBus.common.CommonEventBus
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.waf.WafCaptchaResolver
import com.seldetra.core.android.networks.magento.MagentoServiceOld
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.utils.Constant
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.seldetra.core.android.utils.payments.PendingRequestStore
import com.selrotia.androidsdk.Selrotia

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {

    /**
     * A shared singleton store. Each put, get and clear call passes this activity as the context,
     * so the pending request is kept outside this activity instance.
     */
    private val pendingRequestStore: PendingRequestStore = PendingRequestStore.getInstance()

    /**
     * Null means unknown. It is written and read only through setIsSubscribedToNewsletter and
     * loadIsSubscribedToNewsLetter.
     */
    private var isSubscribedToNewsletter: Boolean? = null

    /**
     * Each dialog is kept so its show method can skip building a duplicate while one is visible,
     * and so its click handlers can dismiss it.
     */
    private var openLoginDialog: AlertDialog? = null
    private var googlePlayAppPageDialog: AlertDialog? = null
    private var gpsRaffleWarningDialog: AlertDialog? = null
    private var cameraWarningDialog: AlertDialog? = null
    private var warningDialog: AlertDialog? = null

    /**
     * Null until handleSalesTokens, checkProductRequest or handleSalesTokenBannerState assigns it.
     * Outside callers can read it but cannot set it.
     */
    var salesTokenBannerState: SalesTokenBannerState? = null
        private set
    /**
     * Only the first element is used here. It feeds the worker, the live notification and the
     * hide-after-five-closes rule.
     */
    var rafflePushSalesTokens: List<SalesToken>? = null
    var activeOnlineProductList: List<OnlineProduct>? = null
    /**
     * Counts close-button clicks on the banner for this activity instance. It is never reset here,
     * so after the fifth click every later click also hides the first token.
     */
    var countClickToBanner = 0

    lateinit var navigation: BaseNavigator
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var wafTokenProvider: WAFTokenProvider
    lateinit var wafCaptchaResolver: WafCaptchaResolver
    lateinit var magentoServiceOld: MagentoServiceOld

    lateinit var uiConfig: UIConfig
    lateinit var appConfig: MainAppConfig
    /**
     * onCreate subscribes to this bus right after super.onCreate, so a subclass must assign it
     * before calling super.onCreate.
     */
    lateinit var commonEventBus: CommonEventBus
    lateinit var errorHandler: ErrorHandler

    /**
     * Passed to every login navigation below and may be null there.
     */
    abstract val remoteConfig: RemoteConfigResponse?
    abstract val productLabels: List<RCProductLabels>
    abstract val locationClient: FusedLocationProviderClient?
    abstract val payPalLauncher: PayPalLauncher?
    abstract val payPalClient: PayPalClient?
    abstract val dataCollector: DataCollector?
    abstract val googlePayClient: GooglePayClient?
    abstract val cmsPageListener: CMSPageInterface
    abstract val htmlTextViewListener: ClickableHtmlTextViewListener
    abstract val braintreeStatus: Boolean
    abstract val containerViewId: Int
    /**
     * Anchor view for both snackbar helpers.
     */
    abstract val mainView: View
    /**
     * Theme resource passed to every MaterialAlertDialogBuilder in this class.
     */
    abstract val alertDialogTheme: Int

    /**
     * JvmField exposes this as a plain field to Java callers, with no getter or setter. It
     * defaults to an empty string.
     */
    @JvmField
    var uid: String = ""
    var fallBackPage: String? = null
    var isSaveCreditCardToLate = false

    open val progressBar: ProgressBar?
        get() = null

    /**
     * This setter works with pendingPayPalRequest and clearPendingPayPalRequest, all through
     * pendingRequestStore. The getter returns null when nothing is stored.
     */
    fun storePendingPayPalRequest(pendingRequest: PayPalPendingRequest.Started) {
        pendingRequestStore.putPayPalPendingRequest(this, pendingRequest)
    }

    val pendingPayPalRequest: PayPalPendingRequest.Started?
        get() = pendingRequestStore.getPayPalPendingRequest(this)

    fun clearPendingPayPalRequest() {
        pendingRequestStore.clearPayPalPendingRequest(this)
    }

    abstract fun addToCartFromLink(productSku: String?, productAttribute: String?)

    open fun onActionChangeBottonTab(intFragment: Int) {
    }

    abstract fun loadAndUpdateProductCounter()

    open fun loadCategories(generateUuid: Boolean) {
    }

    fun setTitle(title: String?) {
    }

    open fun loadOnlineProducts(generateUUID: Boolean) {
    }

    abstract fun setupBackToolbarDefaults(
        toolbar: SSToolbar?,
        fragment: BaseFragment?,
        showMenu: Boolean,
        showCart: Boolean,
        showLogo: Boolean = true,
        showSearch: Boolean = false
    )

    abstract fun updateProductCount(toolbar: SSToolbar?)

    open fun checkSalesToken() {
    }

    open fun handleRafflePushData(pushRaffleData: RafflePushData) {
    }

    /**
     * With no raffle tokens, control falls back to the online-product check. Otherwise it starts a
     * worker for the first token, may post a live notification, loads the saved banner state,
     * builds the UI, then applies the state.
     */
    fun handleSalesTokens() {
        val sortedSalesTokens = rafflePushSalesTokens
        if (sortedSalesTokens.isNullOrEmpty()) {
            checkProductRequest()
            return
        }

        createSalesTokenWorker(sortedSalesTokens[0])

        val firstSalesToken = sortedSalesTokens.firstOrNull()
        // A null flag from UserStore counts as disabled.
        val liveActivityEnabled = UserStore.getLiveActivityEnabled() == true
        if (firstSalesToken != null && liveActivityEnabled) {
            makeLiveNotificationSalesToken(firstSalesToken)
        }

        salesTokenBannerState = UserStore.getSalesTokenBannerState()
        // setupSalesTokenUI runs here with the loaded state and again inside
        // handleSalesTokenBannerState with the final state.
        setupSalesTokenUI()

        // a hidden banner is forced to show while sales tokens are present
        when (salesTokenBannerState) {
            // Example: a stored HIDDEN becomes SHOW_LARGE_BANNER, which
            // handleSalesTokenBannerState then saves, so the persisted HIDDEN is overwritten.
            SalesTokenBannerState.HIDDEN -> {
                // we need to override the hidden state
                handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER)
            }

            else -> {
                handleSalesTokenBannerState(salesTokenBannerState!!)
            }
        }
    }

    /**
     * Runs only when there are no raffle tokens. If the online-product list is also null or empty,
     * nothing happens and salesTokenBannerState keeps its previous value.
     */
    private fun checkProductRequest() {
        val sortedSalesTokens = activeOnlineProductList
        if (!sortedSalesTokens.isNullOrEmpty()) {
            salesTokenBannerState = UserStore.getSalesTokenBannerState()
            setupSalesTokenUI()

            // a hidden banner is forced to show while online products are present
            when (salesTokenBannerState) {
                SalesTokenBannerState.HIDDEN -> {
                    // we need to override the hidden state
                    handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER)
                }

                else -> {
                    handleSalesTokenBannerState(salesTokenBannerState!!)
                }
            }
        }
    }

    /**
     * The captcha HTML and base URL go to the dialog fragment. Its outcome comes back through the
     * fragment-result listener set in observeCaptchaResult.
     */
    private fun handleWafCaptcha(html: String, baseUrl: String?) {
        navigation.openCustomCaptchaDialogFragment(this, html, baseUrl)
    }

    /**
     * The key and bundle keys must match those the captcha fragment sets. With this activity as
     * lifecycle owner, results arrive only while it is at least started, and the listener is
     * removed on destroy.
     */
    private fun observeCaptchaResult() {
        supportFragmentManager.setFragmentResultListener(
            "captcha_result_key",
            this
        ) { _, bundle ->
            val status = bundle.getString("captcha_status")
            val wafToken = bundle.getString("captcha_token")

            // Launched in lifecycleScope, so the work is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                // Any other status, including null when the key is absent, matches no branch, and
                // the resolver is not notified.
                when (status) {
                    "success" -> {
                        // A success without a token is treated the same as a failure: the resolver
                        // gets false and the error event is logged.
                        if (!wafToken.isNullOrEmpty()) {
                            wafTokenProvider.loadTokenIntoProvider(wafToken)
                            wafCaptchaResolver.notifyResult(true)
                            analyticsHelper.eventMatomoCaptchaSuccess()
                        } else {
                            wafCaptchaResolver.notifyResult(false)
                            analyticsHelper.eventMatomoCaptchaError()
                        }
                    }

                    "cancelled", "failure" -> {
                        wafCaptchaResolver.notifyResult(false)
                        analyticsHelper.eventMatomoCaptchaError()
                    }
                }
            }
        }
    }

    /**
     * The new state is stored in the field first, even when the method then returns early. Close
     * clicks are counted before the hide check.
     */
    fun handleSalesTokenBannerState(
        salesTokenBannerState: SalesTokenBannerState,
        clickedCloseButton: Boolean = false
    ) {
        this.salesTokenBannerState = salesTokenBannerState
        if (clickedCloseButton) {
            countClickToBanner += 1
        }

        if (clickedCloseButton) {
            val token = rafflePushSalesTokens?.firstOrNull()

            // Example: the fifth close click, with a first token present, moves the count from 4
            // to 5 and calls hideSalesToken. The method then returns, so the state is not saved,
            // the UI is not rebuilt and no event is posted. With no token, clicks are still
            // counted but the state is saved as usual.
            if (token != null && countClickToBanner >= 5) {
                hideSalesToken(token)
                return
            }
        }

        UserStore.setSalesTokenBannerState(salesTokenBannerState)
        setupSalesTokenUI()
        // Subscribers registered under this tag receive the new state, so other screens can update
        // their banner.
        RxBus.get().post(
            "action_update_sales_token_banner_state",
            RxEvent.EventUpdateSalesTokenBannerStatus(salesTokenBannerState)
        )
    }

    open fun openQrScanner() {
    }

    open fun clearGreenRewards() {
    }

    /**
     * Empty here. handleSalesTokenBannerState calls it once a token has been closed five or more
     * times.
     */
    open fun hideSalesToken(salesToken: SalesToken) {
    }

    /**
     * handleSalesTokens calls this with the first raffle token.
     */
    open fun createSalesTokenWorker(salesToken: SalesToken) {
    }

    open fun removeSalesToken(
        productsSku: List<String>,
        removeFromCheckout: Boolean
    ) {
    }

    open fun removeSalesToken(
        removeFromCheckout: Boolean
    ) {
    }

    /**
     * Called only when UserStore reports live activity as enabled.
     */
    open fun makeLiveNotificationSalesToken(salesToken: SalesToken) {
    }

    /**
     * Called by both banner flows and on every saved banner state change.
     */
    open fun setupSalesTokenUI() {
    }

    abstract fun fetchPaymentMethods()

    open fun reactivateSalesToken() {
    }

    open fun showBottomBar() {
    }

    open fun hideBottomBar() {
    }

    open fun openShopPage() {
    }

    open fun openHomePage() {
    }

    open fun openMenu() {
    }

    open fun checkWeNeedUpdateMain() {
    }

    open fun checkWeNeedUpdateRaffle() {
    }

    /**
     * checkIntent calls this after the deep link and push-opened handling.
     */
    open fun readRafflePushNotification() {
    }

    /**
     * The order is: deep link routing, push-opened report, raffle push hook, then the cart
     * shortcut action.
     */
    fun checkIntent(
        intent: Intent,
        removeFromCheckout: Boolean,
        activity: BaseActivity?
    ) {

        openKahunaDeepLink(intent, activity)

        val extras: Bundle? = intent.extras
        if (extras != null) {
            try {
                // Any exception from the push-opened report is swallowed, so the remaining intent
                // handling still runs.
                Selrotia.getInstance().pushOpened(extras)
            } catch (_: Exception) {
            }
        }

        readRafflePushNotification()

        // The comparison ignores case. A null action never matches.
        if (intent.action.equals("ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN", ignoreCase = true)) {
            navigation.openCartMainFragment(this, true)
        }
    }

    /**
     * Reads a "deepLinkData" bundle. deepLink and link_type are handled independently, so one
     * bundle can open a CMS page and also start the green-rewards flow. activity must be non-null
     * when either branch runs.
     */
    fun openKahunaDeepLink(intent: Intent, activity: BaseActivity?) {
        val deepLinkData = intent.getBundleExtra("deepLinkData")

        if (deepLinkData != null) {
            val deepLink = deepLinkData.getString("deepLink")
            val linkType = deepLinkData.getString("link_type")

            deepLink?.let {
                analyticsHelper.setUTMAnalytics(it)
                analyticsHelper.trackBranchOpen(it)
                // Tracking is recorded before the CMS page opens, with "deep_link" as the source.
                navigation.openCMSPage(
                    activity!!,
                    it,
                    uiConfig.appInternalName,
                    "deep_link"
                )

            }
            // A null link_type does not match.
            if ("greenreward".equals(linkType, ignoreCase = true)) {
                // we want to validate that the user is logged in before opening up the greenrewards dashboard.
                if (!UserStore.checkUser()) {
                    navigation.openLoginActivity(
                        activity!!,
                        Constant.Main.SIGN_IN_GREEN_REWARDS,
                        LoginType.TYPE_LOGIN_MAIN,
                        remoteConfig
                    )

                    return
                }

                // Reached only when a user is signed in.
                navigation.openGreenRewardsOnBoarding(activity!!)
            }
        }
    }

    abstract fun parseWebUrl(webUrl: String?)

    /**
     * Logs out with the default clearData of false, then asks the user to sign in. By default the
     * login result uses the main sign-in request code.
     */
    fun handleUnauthorized(
        requestCode: Int = Constant.Main.SIGN_IN_MAIN_REQUEST_CODE
    ) {
        logOut()
        showLoginDialog(this@BaseActivity, "You need to sign in.", requestCode)

    }

    open fun logOut(clearData: Boolean = false) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The captcha result listener is registered before the bus subscription, so a captcha
        // opened from a bus event always has a listener for its result.
        observeCaptchaResult()
        // The subscription is tied to lifecycleScope. Only WafCaptcha events with non-null HTML
        // are acted on, and all other events are ignored.
        commonEventBus.subscribe(lifecycleScope) { event ->
            when (event) {
                is CommonBusEvent.WafCaptcha -> {
                    val html = event.html
                    if (html != null) {
                        handleWafCaptcha(html, event.baseUrl)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * If the user signed in while the login prompt was still showing, for example in the login
     * activity, the prompt is closed and its field cleared so it can be shown again later.
     */
    override fun onResume() {
        super.onResume()
        openLoginDialog?.let {
            if (it.isShowing && UserStore.checkUser()) {
                it.dismiss()
                openLoginDialog = null
            }
        }
    }

    fun setIsSubscribedToNewsletter(isSubscribedToNewsletter: Boolean?) {
        this.isSubscribedToNewsletter = isSubscribedToNewsletter
    }

    fun loadIsSubscribedToNewsLetter(): Boolean? {
        return isSubscribedToNewsletter
    }

    /**
     * The listener is notified before the dialog is dismissed. onWarningNoClicked follows the same
     * order with enterNo.
     */
    private fun onWarningYesClicked(
        listener: WarningDialogListener,
        dialog: DialogInterface,
        which: Int
    ) {
        listener.enterYes()
        warningDialog?.dismiss()
    }

    private fun onWarningNoClicked(
        listener: WarningDialogListener,
        dialog: DialogInterface,
        which: Int
    ) {
        listener.enterNo()
        warningDialog?.dismiss()
    }

    fun provideOldMagentoService(): MagentoServiceOld? {
        return magentoServiceOld
    }

    /**
     * Returns early if the prompt is already visible. It is not cancelable, so Ok is the only way
     * out. Ok resets the stored user, opens login with the given request code and closes the
     * prompt. activity must be non-null.
     */
    fun showLoginDialog(
        activity: Activity?,
        message: String?,
        requestCode: Int
    ) {
        openLoginDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val dialogBuilder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(message)
        dialogBuilder.setTitle("")
        dialogBuilder.setPositiveButton("Ok") { _, _ ->
            UserStore.resetUser()
            navigation.openLoginActivity(
                this@BaseActivity,
                requestCode,
                LoginType.TYPE_LOGIN_MAIN,
                remoteConfig
            )

            openLoginDialog?.dismiss()
        }

        openLoginDialog = dialogBuilder.create()
        openLoginDialog?.show()
    }

    /**
     * The duplicate check applies only when message is non-null. A null message always builds a
     * new dialog and replaces the field.
     */
    fun showOpenAppStorePageDialog(
        activity: Activity?, message: String?, requestCode: Int, isRequired: Boolean = false
    ) {
        googlePlayAppPageDialog?.let {
            if (it.isShowing && message != null) {
                return
            }
        }
        val dialogBuilder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(message)
        if (isRequired) dialogBuilder.setTitle("Update Required")
        else dialogBuilder.setTitle("Update Available")
        // The null listener only creates the button. Its handler is set in the show listener, so
        // the click does not auto-dismiss the dialog.
        dialogBuilder.setPositiveButton("Update", null)
        if (!isRequired) {
            dialogBuilder.setNegativeButton("Cancel", null)
        }
        val dialog = dialogBuilder.create()
        googlePlayAppPageDialog = dialog
        // button clicks are handled here so that a required update keeps the dialog open
        dialog.setOnShowListener {
            googlePlayAppPageDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                onOpenAppStoreUpdateClicked(isRequired)
            }
            if (!isRequired) {
                googlePlayAppPageDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                    onOpenAppStoreDismissClicked()
                }
            }
        }
        // This overrides the builder's setCancelable(false). An optional update can be cancelled,
        // for example with back, while a required one cannot.
        googlePlayAppPageDialog?.setCancelable(!isRequired)
        googlePlayAppPageDialog?.show()
    }

    /**
     * Shows a fixed message. Ok only dismisses the dialog, and a second call while it is visible
     * is ignored.
     */
    fun showRaffleCameraWarning(activity: Activity?) {
        cameraWarningDialog?.let {
            if (it.isShowing) return
        }
        val dialogBuilder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage("In order to enter a drawing, you will need to scan a QR code using camera.")
        dialogBuilder.setTitle("Enable Camera")
        dialogBuilder.setPositiveButton(
            "Ok"
        ) { _, _ ->
            onRaffleCameraWarningClicked()
        }
        cameraWarningDialog = dialogBuilder.create()
        cameraWarningDialog?.show()
    }

    /**
     * Works like showRaffleCameraWarning, but with a location-services message and no title.
     */
    fun showRaffleGPSWarning(activity: Activity?) {
        gpsRaffleWarningDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val dialogBuilder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage("You will need to enable Location Services in order to Enter/Claim a drawing.")
        dialogBuilder.setTitle("")
        dialogBuilder.setPositiveButton(
            "Ok"
        ) { _, _ ->
            onRaffleGpsWarningClicked()
        }
        gpsRaffleWarningDialog = dialogBuilder.create()
        gpsRaffleWarningDialog?.show()
    }

    /**
     * Not cancelable, so the listener always hears enterYes or enterNo before the dialog closes. A
     * call while one is visible is ignored, and that call's listener gets no callback.
     */
    fun showWarningDialog(
        activity: Activity?,
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        listener: WarningDialogListener
    ) {
        warningDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val dialogBuilder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(message)
        dialogBuilder.setTitle(title)
        dialogBuilder.setPositiveButton(
            positiveButtonText
        ) { dialog, which ->
            onWarningYesClicked(listener, dialog, which)
        }
        dialogBuilder.setNegativeButton(
            negativeButtonText
        ) { dialog, which ->
            onWarningNoClicked(listener, dialog, which)
        }
        warningDialog = dialogBuilder.create()
        warningDialog?.show()
    }

    /**
     * Opens the store link from uiConfig in a browser. A required update leaves the dialog up, so
     * the user cannot continue past it.
     */
    private fun onOpenAppStoreUpdateClicked(isRequired: Boolean) {
        navigation.openInMobileBrowser(
            this@BaseActivity,
            Uri.parse(uiConfig.appLinksToStore)
        )
        if (!isRequired) {
            googlePlayAppPageDialog?.dismiss()
        }
    }

    private fun onOpenAppStoreDismissClicked() {
        googlePlayAppPageDialog?.dismiss()
    }

    private fun onRaffleCameraWarningClicked() {
        cameraWarningDialog!!.dismiss()
    }

    private fun onRaffleGpsWarningClicked() {
        gpsRaffleWarningDialog!!.dismiss()
    }

    /**
     * Both snackbar helpers anchor to mainView, so it must be attached before they are called.
     */
    fun showSuccessfullySnackBar(message: String) {
        showSuccessfullySnackBarMessage(message, mainView)
    }

    fun showErrorSnackBar(message: String) {
        showErrorSnackBarMessage(message, mainView)
    }

    /**
     * Created once per activity. It forwards toolbar actions to this activity's hooks, and
     * removeSalesToken goes to the single-argument overload.
     */
    val toolbarListener = object : ToolbarListener {
        override fun actionOpenMenu() {
            openMenu()
        }

        override fun actionOpenHomePage() {
            openHomePage()
        }

        override fun handleSalesTokenBannerState(
            salesTokenBannerState: SalesTokenBannerState,
            clickedCloseButton: Boolean
        ) {
            this@BaseActivity.handleSalesTokenBannerState(
                salesTokenBannerState,
                clickedCloseButton
            )
        }

        override fun removeSalesToken(removeFromCheckout: Boolean) {
            this@BaseActivity.removeSalesToken(removeFromCheckout)
        }
    }

    abstract fun tokenizeCard(card: Card)
}
