/*
 * An abstract login screen that takes its login type, tooltips, newsletter settings and terms
 * texts from the launching intent, wraps them in a local RemoteConfigResponse and opens the
 * sign-in or sign-up fragment. A BaseAuthenticationPresenter built from loginConfig is tied to
 * this view, and the activity forwards pause, resume, destroy and Facebook activity results to it.
 * When the presenter calls confirmReceiveMagentoToken, the activity finishes with RESULT_OK. The
 * payment, toolbar and CMS hooks required by BaseActivity either do nothing here or return null or
 * false, so this screen has no payment clients.
 */
package com.seldetra.core.android.base_ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.auth.loginActivity.LoginViewModel
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter
import com.seldetra.core.android.base_ui.view.BaseAuthenticationView
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.network.model.main.RCAccount
import com.seldetra.core.android.common.network.model.main.RCData
import com.seldetra.core.android.common.network.model.main.RCNewsletterSignup
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.databinding.BaseLoginActivityMainBinding
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * Subclasses must assign loginConfig before this class's onCreate reads it.
 */
abstract class BaseLoginActivity: BaseActivity(), BaseAuthenticationView {

    /**
     * Extra keys that onCreate reads; callers must use these exact strings for their values to
     * arrive.
     */
    companion object {
        const val ARG_LOGIN_TYPE = "arg_login_type"
        const val ARG_TOOLTIP = "arg_remote_tooltip"
        const val ARG_NEWSLETTER_CONFIG = "arg_newsletter_config"
        const val ARG_SIGN_UP_STATEMENT = "arg_sign_up_statement"
        const val ARG_SIGN_IN_STATEMENT = "arg_sing_in_statement"
        const val ARG_LOGIN_DEEPLINK = "arg_login_deeplink"
    }

    /**
     * Assigned right after super.onCreate; the loading, error and mainView members use it and
     * throw if called before then.
     */
    private lateinit var binding : BaseLoginActivityMainBinding
    /**
     * Stays null if building the presenter throws, and every later call on it is then skipped
     * through the safe calls.
     */
    var baseAuthenticationPresenter: BaseAuthenticationPresenter? = null
    /**
     * Not fetched: onCreate builds it only from intent extras.
     */
    override var remoteConfig: RemoteConfigResponse? = null
    val viewModel: LoginViewModel by viewModels()

    /**
     * Read in onCreate; if it is still unassigned, the lateinit access throws, the catch swallows
     * it and no presenter exists.
     */
    lateinit var loginConfig: LoginConfig

    val loginPresenter: BaseAuthenticationPresenter?
        get() = baseAuthenticationPresenter

    /**
     * Replaced in onCreate by the intent's login type when one is present.
     */
    var loginType: LoginType = LoginType.TYPE_LOGIN_MAIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseLoginActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        try {
            val googleClientID = loginConfig.googleServerClientId
            baseAuthenticationPresenter = BaseAuthenticationPresenter(this, googleClientID)
        } catch (e: Exception) {
        }
        // Ties the presenter to this view before any fragment is opened.
        loginPresenter?.setView(this)
        setContentView(view)
        val intent = intent
        // API 34 and above use the typed overload; older versions cast with as?, so a missing or
        // wrongly typed extra gives null.
        val loginTypeExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getSerializableExtra(ARG_LOGIN_TYPE, LoginType::class.java)
        } else {
            intent.getSerializableExtra(ARG_LOGIN_TYPE) as? LoginType
        }
        // A missing login type falls back to TYPE_LOGIN_MAIN.
        loginType = loginTypeExtra ?: LoginType.TYPE_LOGIN_MAIN
        val tooltip = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getParcelableArrayListExtra(ARG_TOOLTIP, RCTooltip::class.java)
        } else {
            intent.getParcelableArrayListExtra<RCTooltip>(ARG_TOOLTIP)
        }
        val newsletterSignup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getParcelableExtra(ARG_NEWSLETTER_CONFIG, RCNewsletterSignup::class.java)
        } else {
            // Reads a generic Parcelable and then casts it, so a value of any other type becomes
            // null.
            intent.getParcelableExtra<Parcelable>(ARG_NEWSLETTER_CONFIG) as? RCNewsletterSignup
        }
        val signUpStatement = intent.getStringExtra(ARG_SIGN_UP_STATEMENT)
        val signInStatement = intent.getStringExtra(ARG_SIGN_IN_STATEMENT)
        // Only the account terms, the newsletter signup and the tooltips are filled in; the
        // constructors supply every other field.
        remoteConfig = RemoteConfigResponse(
            data = RCData(
                account = RCAccount(
                    termsSignin = signInStatement,
                    termsSignup = signUpStatement,
                    newsletterSignup = newsletterSignup
                ),
                tooltips = tooltip
            )
        )
        // Only TYPE_LOGIN_SIGN_UP opens sign-up; every other type, including the default, opens
        // sign-in.
        when(loginType){
            LoginType.TYPE_LOGIN_SIGN_UP -> navigation.openSignUpFragment(this, true)
            else -> navigation.openSignInFragment(this, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Gives the presenter the result before super handles it, so Facebook login callbacks can
        // complete.
        baseAuthenticationPresenter?.confirmFacebook(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun confirmReceiveMagentoToken() {
        // RESULT_OK tells the caller that login succeeded; BaseMainActivity's onActivityResult
        // acts on it for its sign-in request codes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // Releases the presenter before the activity is torn down.
        baseAuthenticationPresenter?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        baseAuthenticationPresenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        baseAuthenticationPresenter?.resume()
    }

    override fun setupBackToolbarDefaults(
        toolbar: SSToolbar?,
        tempFragment: BaseFragment?,
        mustHideMainMenu: Boolean,
        isHamburgerForSearch: Boolean,
        physicianSelect: Boolean,
        setComponents: Boolean
    ) {

    }

    override fun parseWebUrl(urlLink: String?) {}

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showError(message: String?) {
        // A null message shows an empty snackbar.
        com.google.android.material.snackbar.Snackbar.make(binding.activityMain, message ?: "", com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()
    }

    override fun tokenizeCard(card: Card) {

    }

    override val mainView: View get() {
        return binding.activityMain
    }

    /**
     * The login screen has no Braintree or Google Pay clients, so this getter and the ones that
     * follow return null, and braintreeStatus returns false.
     */
    override val dataCollector: DataCollector? get() {
        return null
    }

    override val payPalClient: PayPalClient? get() {
        return null
    }

    override val payPalLauncher: PayPalLauncher? get() {
        return null
    }

    override val braintreeStatus: Boolean get() {
        return false
    }

    override val googlePayClient: GooglePayClient? get() {
        return null
    }

    /**
     * The id of the layout's fragment container view.
     */
    override val containerViewId: Int get() {
        return binding.fragment.id
    }

    override val progressBar: ProgressBar get() {
        return binding.progressBar
    }

    override fun addToCartFromLink(productSku: String?, productQty: String?) {

    }

    override fun updateProductCount(toolBar: SSToolbar?) {

    }

    override val productLabels: List<RCProductLabels> get() {
        // Null entries are removed, and the list is empty when the config has no product labels.
        return remoteConfig?.data?.product?.labels.orEmpty().filterNotNull()
    }

    /**
     * HTML link taps do nothing on this screen.
     */
    override val htmlTextViewListener: ClickableHtmlTextViewListener = object: ClickableHtmlTextViewListener {
        override fun openUrlInExternalBrowser(url: String?) {

        }

        override fun openSunbitLink(url: String?, isEnabled: Boolean?) {

        }

        override fun openTextViewUrl(url: String?) {

        }
    }

    override fun loadAndUpdateProductCounter() {

    }

    /**
     * CMS actions do nothing on this screen.
     */
    override val cmsPageListener: CMSPageInterface = object: CMSPageInterface {
        override fun openUrlParsing(url: String?) {

        }

        override fun openStoreDetail(item: StoreLocatorItems) {

        }

        override fun openStoreLocator() {
        }

        override fun actionOpenProductDetail(itemList: CMSBlockListItem?) {
        }

        override fun actionOpenProductDetail(productSku: String?) {
        }

        override fun openCategories(item: CMSBlockListItem?) {
        }

        override fun openCMSPage(blueFoot: MagentoBlueFootDTO?) {
        }

    }

    override fun fetchPaymentMethods() {

    }

    override val alertDialogTheme: Int = R.style.AppCompatAlertDialogStyle
}
