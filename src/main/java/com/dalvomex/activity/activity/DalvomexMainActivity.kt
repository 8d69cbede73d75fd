/*
 * Hosts the main screen: it inflates a layout holding a bottom navigation bar and a fragment
 * container, sends each tab tap to a navigation call after clearing the back stack, and reacts to
 * view model LiveData for version info, categories, auth failures and payment tokens. Bottom bar
 * visibility comes from three places: hideBottomBar, showBottomBar and an insets animation
 * callback. The needHideBottomBar flag links them, and the callback hides the bar while the
 * keyboard is on screen. onCreate must set binding before any listener or override below reads it.
 */
package com.dalvomex.activity.activity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.facebook.login.LoginManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.dalvomex.activity.R
import com.dalvomex.activity.databinding.DalvomexActivityMainBinding
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.bottombar.BottomNavigationViewHelper
import com.selrotia.androidsdk.Selrotia
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_DalvomexMainActivity, the superclass here, and it injects this activity's
 * dependencies.
 */
@AndroidEntryPoint
class DalvomexMainActivity : Hilt_DalvomexMainActivity() {

    /**
     * The tab listener passes this color for unchecked items on every selection. Checked items get
     * opaque white.
     */
    var UNCHECKED_BOTTOM_ICON_COLOR: String? = "#968e8e8e"

    /**
     * Assigned in onCreate. Every override and listener here dereferences it, so none of them may
     * run before inflation.
     */
    private lateinit var binding: DalvomexActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        binding = DalvomexActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        super.onCreate(savedInstanceState)

        // The listener is registered first, then called directly for the home item. That runs the
        // same path as a tap: keyboard hidden, back stack cleared, openHomePage.
        binding.bottomNavigation.setOnItemSelectedListener(onNavigationItemSelectedListener)
        val navMenu = binding.bottomNavigation.menu
        // Select the home tab on start
        onNavigationItemSelectedListener
            ?.onNavigationItemSelected(navMenu.findItem(R.id.action_home))

        // onProgress runs on each frame of an insets animation. CONTINUE_ON_SUBTREE lets child
        // views receive the same callback.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            object :
                WindowInsetsAnimationCompat.Callback(
                    WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
                ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // Hide the bottom bar while the keyboard is visible or hiding was requested
                    if (insets.isVisible(WindowInsetsCompat.Type.ime()) ||
                        needHideBottomBar
                    ) {
                        binding.bottomNavigation.visibility = View.GONE
                    } else {
                        binding.bottomNavigation.visibility = View.VISIBLE
                    }
                    // The insets are returned unchanged so descendants still see them unconsumed.
                    return insets
                }
            }
        )
        val intent = intent
        // Both calls get the launch intent or the activity before any observers are attached.
        openKahunaDeepLink(intent, this)
        startAppsFlyer()
        // The push-open report runs only when the launch intent carries extras. Any exception is
        // swallowed so startup continues.
        try {
            if (getIntent().extras != null) {
                Selrotia.getInstance().pushOpened(getIntent().extras!!)
            }
        } catch (ignored: Exception) {
        }

        // region Declaration observer
        mainViewModel.getUnauthorized().observe(
            this,
            Observer { msg: Any? ->
                handleUnauthorized()
            }
        )
        // Only a flag is set here. The category list itself is not read.
        mainViewModel.categoriesLiveData.observe(
            this,
            Observer { categories ->
                categoriesUpdated = true
            }
        )
        // Each emission asks the cart presenter, if it exists, to load version info, then reloads
        // remote config.
        mainViewModel.checkVersionInfo.observe(
            this,
            Observer { versionInfo: Boolean? ->
                cartMergingPresenter?.loadVersionInfo()
                mainViewModel.loadRemoteConfig()
            }
        )
        // This is the end of the token chain. fetchBraintreeAuthToken triggers the view model
        // fetch, the view model emits braintreeAuthToken, and this observer initialises the
        // clients.
        mainViewModel.braintreeAuthToken.observe(
            this,
            Observer { token: String? ->
                initBraintreeClients(token!!)
            }
        )
        // A refresh request starts a new fetch, which in turn fires the braintreeAuthToken
        // observer above.
        mainViewModel.needRefreshPaymentToken.observe(
            this,
            Observer { needFetch: Boolean? ->
                fetchBraintreeAuthToken()
            }
        )

    }

    /**
     * The email sent with the logout event is read before resetUser runs. The cart count is zeroed
     * before updateProductCount reads it.
     */
    override fun logOut(fromAnotherDeviceAction: Boolean) {
        UserStore.removeGustId()
        unregisterPush()
        analyticsHelper.eventLogOut(UserStore.getUserEmail())
        UserStore.isActiveFaceBookSession(false)
        LoginManager.getInstance().logOut()
        UserStore.resetUser()
        UserStore.setCartTotalItem(0)
        // With the count now 0, updateProductCount removes the cart badge. The null toolbar does
        // no harm because that method never reads it.
        if (!fromAnotherDeviceAction) {
            updateProductCount(null)
        }
        mainViewModel.removeWishListShort()
    }

    /**
     * Does nothing in this activity.
     */
    override fun openSalesTokenCart(isSgOrMy: Boolean) {}

    /**
     * The whole back stack is popped inclusively first, so home always opens on an empty stack.
     */
    override fun openHomePage() {
        try {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) {
        }
        // If the native-home setting cannot be read, the method returns without opening any page.
        val isHomePageNative = try {
            UserStore.getHomePageIsNative()
        } catch (e: Exception) {
            return
        }
        if (isHomePageNative) {
            val navigation = try {
                this.navigation
            } catch (e: Exception) {
                return
            }

            // Native home is a CMS page with page id "-1" and screen URL "/".
            try {
                navigation.openCMSPageByPageId(
                    activity = this,
                    pageId = "-1",
                    addToSingle = true,
                    applyHeaderFooter = true,
                    screenUrl = "/",
                    screenName = "Storefront.example - Discount, Clothing. Accessories at up to 80% off !"
                )
            } catch (e: Exception) {
            }
        } else {
            try {
                var openHomeUrl = ""
                // The server URL is compared with the live endpoint, ignoring case. Any other
                // server, for example a test host, gets the staging URL.
                if (UserStore.getCurrentServerUrl()
                    .equals(UserStore.getEndpointLiveAmazon(), ignoreCase = true)
                ) {
                    // production
                    openHomeUrl = "https://www.storefront.example/home-mobile-app/?link_type=internal"
                } else {
                    // staging
                    openHomeUrl =
                        "https://stage.storefront.example/home-mobile-app/?link_type=internal"
                }
                navigation.openBrowserPage(this, openHomeUrl, true)
            } catch (ignored: Exception) {
            }
        }
    }

    //region showProductAddingState
    override fun showProductAddingState(state: ProductAddState?) {}

    //endregion

    override fun showError(message: String) {
        // The message shows for Snackbar.LENGTH_LONG, anchored to viewMain.
        Snackbar.make(binding.viewMain, message, Snackbar.LENGTH_LONG).show()
    }

    override fun fetchBraintreeAuthToken() {
        mainViewModel.fetchBraintreeAuthToken()
    }

    /**
     * This clears the hide request. If root insets exist and the keyboard is showing, the bar
     * stays gone. The insets callback shows it again once the keyboard animates away.
     */
    override fun showBottomBar() {
        needHideBottomBar = false
        val view = binding.root
        when (val padding = ViewCompat.getRootWindowInsets(view)) {
            null -> binding.bottomNavigation.visibility = View.VISIBLE
            else -> if (!padding.isVisible(WindowInsetsCompat.Type.ime())) {
                binding.bottomNavigation.visibility = View.VISIBLE
            }
        }
    }

    override fun setupBackToolbarDefaults(
        toolbar: SSToolbar?,
        fragment: BaseFragment?,
        isShowBack: Boolean,
        isShowMenu: Boolean,
        isDisableSideMenu: Boolean,
        isAllowCornersDalvomexModeChanged: Boolean
    ) {
        // The back button follows isShowBack. The menu button is always given false.
        toolbar?.showBackButton(isShowBack, R.drawable.ic_arrow_back_24)
        toolbar?.showMenuButton(
            false,
            R.drawable.icon_menu_white
        )
        toolbar?.attach(toolbarListener, fragment?.toolbarFragmentListener)
        toolbar?.attachToBaseActivity(this)
        toolbar?.setLogoImage(R.drawable.dalvomex_logo)
        toolbar?.setDisableTint(true)
    }

    /**
     * The badge is read from stored cart data, not from the toolbar. Example: a count of 3 puts a
     * badge showing 3 on the cart tab. A count of 0 or below removes the badge.
     */
    override fun updateProductCount(toolbar: SSToolbar?) {
        val cartComment: Int = UserStore.getCartTotalItem()
        if (cartComment > 0) {
            val badge: BadgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.action_cart)
            badge.number = cartComment
        } else {
            binding.bottomNavigation.removeBadge(R.id.action_cart)
        }
    }

    override val mainView: View get() {
        return binding.viewMain
    }

    /**
     * Returns the id of the layout's fragment container view.
     */
    override val containerViewId: Int get() {
        return binding.fragment.id
    }

    override fun hideBottomBar() {
        // The flag keeps the insets callback hiding the bar even after the keyboard closes, until
        // showBottomBar clears it.
        needHideBottomBar = true
        binding.bottomNavigation.visibility = View.GONE
    }

    /**
     * Every tap recolors the items, hides the keyboard and clears the back stack, then routes by
     * item id. Returning true lets the navigation view mark the tapped item as selected.
     */
    private val onNavigationItemSelectedListener: NavigationBarView.OnItemSelectedListener =
        NavigationBarView.OnItemSelectedListener { item ->
            BottomNavigationViewHelper.changeMenuItemCheckedStateColor(
                binding.bottomNavigation,
                "#ffffffff",
                UNCHECKED_BOTTOM_ICON_COLOR
            )
            UtilFunction.hideSoftKeyboard(this)
            try {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (ignored: Exception) {
            }
            when (item.itemId) {
                // Signed-in users go to the account page. Anyone else gets the login activity with
                // the account-main sign-in code and the remote config.
                R.id.action_account_main -> if (UserStore.checkUser()) {
                    navigation.openMyAccountMain(this)
                } else {
                    navigation.openLoginActivity(
                        this, Constant.Main.SIGN_IN_MY_ACC_ACCOUNT_MAIN,
                        LoginType.TYPE_LOGIN_MAIN, remoteConfig
                    )
                }
                R.id.action_shop -> navigation.openShop(this)
                // Search opens with an empty query string and false.
                R.id.action_search -> navigation.openAutoCompleteSearchPage(this, "", false)
                R.id.action_cart -> navigation.openCartMainFragment(this)
                R.id.action_home -> openHomePage()
            }
            true
        }

    override fun hasDeeplinkPrefix(url: String?): Boolean {
        return if (url?.contains("storefront.applink.example") != false ||
            url.contains("storefront.onelink.example") ||
            url.contains("link.storefront.example") ||
            url.contains("storefront-alternate.applink.example")
        ) {
            true
        } else false
    }
}
