/*
 * Builds the account menu screen as a Compose view and routes each tapped menu item to a screen,
 * dialog or action of the host activity. refresh picks a hard-coded item list from the app's
 * internal name, the sign-in state and the debug flag, and hands it to the view model. The Compose
 * page reports taps back to the view model, and onViewCreated observes its selected option, its
 * unauthorized events and its sign-out confirmation. Signing out in the Seldetra app first asks
 * the view model about active drawings. The answer comes back through confirmSignOut, and
 * handleConfirmSignOut then uses the activity's sales token state to choose which warning, if any,
 * to show. The host activity must be a BaseActivity, because nearly every path casts to it.
 */
package com.seldetra.core.android.profile.accountMainList

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyViewType
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppTheme

@AndroidEntryPoint
class AccountMainListFragment : Hilt_AccountMainListFragment() {

    /**
     * Injected by Hilt before the fragment is used. It supplies the app internal name that selects
     * the menu, the sign-out path and the store locator variant, and also the version name and the
     * customer service email address.
     */
    @Inject lateinit var UIConfig: UIConfig

    /**
     * Scoped to this fragment through viewModels(). The Compose page and the observers in
     * onViewCreated share this same instance, so a tap recorded by the page reaches
     * handleAccountOptionSelected.
     */
    private val viewModel: AccountMainListViewModel by viewModels()

    companion object {
        const val TAG = "tg_account_main_list"

        // Creates the fragment with an empty arguments Bundle. No arguments are read anywhere in
        // this class.
        @JvmStatic
        fun newInstance(): AccountMainListFragment {
            val fragment = AccountMainListFragment()
            return fragment.apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Returns a ComposeView rather than inflating a layout. Everything that is drawn comes from
     * AccountMainListContent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val view = ComposeView(requireContext())
        view.apply {
            setContent {
                // The listeners and remote config are read from the host activity while the
                // composition runs. A host that is not a BaseActivity throws a ClassCastException
                // here.
                val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
                val cmsPageListener = (activity as BaseActivity).cmsPageListener
                val remoteConfigResponse = (activity as BaseActivity).remoteConfig
                AppTheme(false) {
                    Surface(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                        // showBackButton is fixed to false. It reaches setupBackToolbarDefaults
                        // only through the toolbar lambda built in AccountMainListContent.
                        AccountMainListContent(
                            this@AccountMainListFragment,
                            remoteConfigResponse,
                            htmlTextViewListener,
                            cmsPageListener,
                            showBackButton = false
                        )
                    }
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu list is built and pushed to the view model before any observer is attached, so
        // the first composition already has the items for the current sign-in state.
        refresh(false)

        // Each unauthorized event is cast to String and then handed to the activity's own
        // unauthorized handling.
        observe(viewModel.getUnauthorized()) { handleUnauthorized(it as String) }
        observe(viewModel.selectedAccountOption, ::handleAccountOptionSelected)
        observe(viewModel.confirmSignOut, ::handleConfirmSignOut)

        // Runs last so that the top CMS block request starts only after the list and the observers
        // are in place.
        loadCMSBLocks()
    }

    /**
     * Called after a sign-in flow ends. The request code is not inspected, and any result rebuilds
     * the menu, so a user who just signed in gets the signed-in list.
     */
    fun onRefreshAfterAuth(requestCode: Int) = refresh(false)

    /**
     * Shows the activity's login dialog with the unauthorized-account message. It uses the
     * my-account request code, while openLoginSignUp and openLoginMain use the main sign-in
     * request code.
     */
    fun openLogin() {
        val activity = requireActivity() as BaseActivity
        activity.showLoginDialog(
            activity,
            activity.getString(R.string.error_account_401_unauthorized),
            Constant.Main.SIGN_IN_MY_ACCOUNT_REQUEST_CODE
        )
    }

    /**
     * Runs the base toolbar setup first and then lets the view model update the toolbar state.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        viewModel.updateToolbar()
    }

    /**
     * Builds the menu from three inputs: the app internal name, whether a user is signed in
     * according to UserStore.checkUser, and the debug mode flag. Known names are "Seldetra",
     * "Dalvomex" and "Karmaloop". For any other name no branch matches, so after resetLoadedInfo
     * this method sets no list. Item order in each list is the display order passed to the view
     * model.
     */
    private fun refresh(forcedLogIn: Boolean) {
        // Clears the view model's loaded state before a new list is set, so the refresh after
        // sign-in starts from a reset state.
        viewModel.resetLoadedInfo()
        val checkUser = UserStore.checkUser()
        val debugModeStatus = UserStore.getDebugModeStatus()

        when (UIConfig.appInternalName) {
            "Seldetra" -> {
                when {
                    checkUser -> {
                        // Signed-in Seldetra list of 15 items. Loyalty Card and Drawings appear
                        // only in this list, and Sign Out is the only item with an empty section
                        // and the extra true argument.
                        val newNaveList: MutableList<AccountMainItem> =
                            mutableListOf(
                                AccountMainItem(Constant.Menu.MENU_ITEM_LOYALTY, R.drawable.ic_menu_loyalty_cart, "Loyalty Card", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCOUNT_INFORMATION, R.drawable.ic_account_information, "Account Information", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ORDERS, R.drawable.ic_menu_orders, "Orders", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_RAFFLE, R.drawable.ic_drawing, "Drawings", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_STORE_LOCATOR, R.drawable.icon_store_locator_bar_svg, "Store Locator", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_STORE_CREDIT, R.drawable.ic_storecredit, "Store Credit", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ADDRESS_BOOK, R.drawable.ic_menu_address_book, "Address Book", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_WISH_LIST, R.drawable.ic_wishlist_menu, "Wish List", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_NOTIFICATION, R.drawable.ic_menu_messages, "Notifications", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_NEWSLETTER, R.drawable.ic_newsletter_sub, "Newsletter Subscriptions", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_QR_SCANNER, R.drawable.ic_qr_scanner, "QR-Scanner", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_CUSTOMER_SERVICE, R.drawable.ic_contact_support, "Customer Service", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCESSABILITY_STATEMENT, R.drawable.ic_accessibility_1, "Accessibility Statement", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_DELETE_ACCOUNT, R.drawable.ic_delete_menu, "Delete Account", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_SIGN_OUT, R.drawable.ic_menu_exit, "Sign Out", "", true),
                            )
                        // The Settings item is appended after Sign Out. With debug mode on, the
                        // signed-in Seldetra list therefore has 16 items and Settings is the 16th.
                        if (debugModeStatus) {
                            newNaveList.add(AccountMainItem(Constant.Menu.MENU_ITEM_SETTINGS, R.drawable.ic_settings_24, "Settings", "SUPPORT"))
                        }
                        viewModel.setAccountOptionsList(newNaveList)
                    }
                    else -> {
                        // Signed-out Seldetra users see Store Locator under SUPPORT, while signed-in
                        // users see it under ACCOUNT.
                        val newNaveList: MutableList<AccountMainItem> =
                            mutableListOf(
                                AccountMainItem(Constant.Menu.MENU_ITEM_STORE_LOCATOR, R.drawable.icon_store_locator_bar_svg, "Store Locator", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_QR_SCANNER, R.drawable.ic_qr_scanner, "QR-Scanner", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_CUSTOMER_SERVICE, R.drawable.ic_contact_support, "Customer Service", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCESSABILITY_STATEMENT, R.drawable.ic_accessibility_1, "Accessibility Statement", "SUPPORT"),
                            )
                        // The signed-out Seldetra list has 4 items, or 5 when debug mode adds
                        // Settings at the end.
                        if (debugModeStatus) {
                            newNaveList.add(AccountMainItem(Constant.Menu.MENU_ITEM_SETTINGS, R.drawable.ic_settings_24, "Settings", "SUPPORT"))
                        }
                        viewModel.setAccountOptionsList(newNaveList)
                    }
                }
            }
            "Dalvomex" -> {
                when {
                    checkUser -> {
                        // Signed-in Dalvomex list of 11 items. It starts with Notifications and
                        // has no Loyalty, Drawings, Store Locator or QR-Scanner entries.
                        val newNaveList: MutableList<AccountMainItem> =
                            mutableListOf(
                                AccountMainItem(Constant.Menu.MENU_ITEM_NOTIFICATION, R.drawable.ic_menu_messages, "Notifications", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ORDERS, R.drawable.ic_menu_orders, "Orders", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_WISH_LIST, R.drawable.ic_wishlist_menu, "Wish List", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCOUNT_INFORMATION, R.drawable.ic_account_information, "Account Information", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_NEWSLETTER, R.drawable.ic_newsletter_sub, "Newsletter Subscriptions", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ADDRESS_BOOK, R.drawable.ic_menu_address_book, "Address Book", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_STORE_CREDIT, R.drawable.ic_storecredit, "Store Credit", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_CUSTOMER_SERVICE, R.drawable.ic_contact_support, "Customer Service", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCESSABILITY_STATEMENT, R.drawable.ic_accessibility_1, "Accessibility Statement", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_DELETE_ACCOUNT, R.drawable.ic_delete_menu, "Delete Account", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_SIGN_OUT, R.drawable.ic_menu_exit, "Sign Out", "", true),
                            )
                        // In debug mode Settings becomes the 12th item, after Sign Out.
                        if (debugModeStatus) {
                            newNaveList.add(AccountMainItem(Constant.Menu.MENU_ITEM_SETTINGS, R.drawable.ic_settings_24, "Settings", "SUPPORT"))
                        }
                        viewModel.setAccountOptionsList(newNaveList)
                    }
                    else -> {
                        // The signed-out Dalvomex list never gets the Settings item, even in debug
                        // mode.
                        val newNaveList: MutableList<AccountMainItem> =
                            mutableListOf(
                                AccountMainItem(Constant.Menu.MENU_ITEM_NOTIFICATION, R.drawable.ic_menu_messages, "Notifications", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_CUSTOMER_SERVICE, R.drawable.ic_contact_support, "Customer Service", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCESSABILITY_STATEMENT, R.drawable.ic_accessibility_1, "Accessibility Statement", "SUPPORT"),
                            )
                        viewModel.setAccountOptionsList(newNaveList)
                    }
                }
            }
            "Karmaloop" -> {
                when {
                    checkUser -> {
                        // Signed-in Karmaloop list of 13 items. It matches the Dalvomex list and
                        // adds the two reward point items after Store Credit.
                        val newNaveList: MutableList<AccountMainItem> =
                            mutableListOf(
                                AccountMainItem(Constant.Menu.MENU_ITEM_NOTIFICATION, R.drawable.ic_menu_messages, "Notifications", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ORDERS, R.drawable.ic_menu_orders, "Orders", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_WISH_LIST, R.drawable.ic_wishlist_menu, "Wish List", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCOUNT_INFORMATION, R.drawable.ic_account_information, "Account Information", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_NEWSLETTER, R.drawable.ic_newsletter_sub, "Newsletter Subscriptions", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ADDRESS_BOOK, R.drawable.ic_menu_address_book, "Address Book", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_STORE_CREDIT, R.drawable.ic_storecredit, "Store Credit", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_LEGACY_REWARDS_INFO, R.drawable.ic_storecredit, "Reward Points", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_REWARDS_HISTORY, R.drawable.account_icon_history, "Reward Points History", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_CUSTOMER_SERVICE, R.drawable.ic_contact_support, "Customer Service", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCESSABILITY_STATEMENT, R.drawable.ic_accessibility_1, "Accessibility Statement", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_DELETE_ACCOUNT, R.drawable.ic_delete_menu, "Delete Account", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_SIGN_OUT, R.drawable.ic_menu_exit, "Sign Out", "", true),
                            )

                        // With debug mode on, the Karmaloop list grows from 13 to 14 items.
                        if (debugModeStatus) {
                            newNaveList.add(AccountMainItem(Constant.Menu.MENU_ITEM_SETTINGS, R.drawable.ic_settings_24, "Settings", "SUPPORT"))
                        }

                        viewModel.setAccountOptionsList(newNaveList)
                    }
                    else -> {
                        // The signed-out Karmaloop list has 3 items and, like the signed-out
                        // Dalvomex list, never receives Settings.
                        val newNaveList: MutableList<AccountMainItem> =
                            mutableListOf(
                                AccountMainItem(Constant.Menu.MENU_ITEM_NOTIFICATION, R.drawable.ic_menu_messages, "Notifications", "ACCOUNT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_CUSTOMER_SERVICE, R.drawable.ic_contact_support, "Customer Service", "SUPPORT"),
                                AccountMainItem(Constant.Menu.MENU_ITEM_ACCESSABILITY_STATEMENT, R.drawable.ic_accessibility_1, "Accessibility Statement", "SUPPORT"),
                            )
                        viewModel.setAccountOptionsList(newNaveList)
                    }
                }
            }
        }
    }

    /**
     * Bridges the fragment and the Compose page. It passes the fragment's view model, the injected
     * config and the activity listeners, and wraps each user action in a lambda that calls back
     * into the fragment. Guest content is taken from remote config as data.account.guestContent
     * and is null when any link in that chain is null.
     */
    @Composable
    private fun AccountMainListContent(
        fragment: AccountMainListFragment,
        remoteConfigResponse: RemoteConfigResponse?,
        htmlTextViewListener: ClickableHtmlTextViewListener,
        cmsPageInterface: CMSPageInterface,
        showBackButton: Boolean
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            AccountMainListPage(
                fragment.viewModel,
                { toolbar -> setupToolbar(fragment, showBackButton, toolbar) },
                fragment.UIConfig.appVersionName,
                htmlTextViewListener,
                cmsPageInterface,
                { option -> selectOption(fragment, option) },
                fragment.UIConfig,
                { openLoginSignUp(fragment) },
                { openLoginMain(fragment) },
                remoteConfigResponse
                    ?.data
                    ?.account
                    ?.guestContent
            )
        }
    }

    /**
     * The page calls this with its toolbar. The activity's default back toolbar setup receives
     * this fragment and the showBackButton flag.
     */
    private fun setupToolbar(
        fragment: AccountMainListFragment,
        showBackButton: Boolean,
        toolbar: SSToolbar
    ) {
        val activity = fragment.activity as BaseActivity
        activity.setupBackToolbarDefaults(
            toolbar,
            fragment,
            showBackButton,
            true
        )
    }

    /**
     * Records the tapped item in the view model only. Navigation happens later, in
     * handleAccountOptionSelected, when the observer sees the new selection.
     */
    private fun selectOption(
        fragment: AccountMainListFragment,
        option: AccountMainItem
    ) {
        fragment.viewModel.selectAccountOption(option)
    }

    /**
     * Opens the login activity in sign-up mode, with the main sign-in request code and the
     * activity's current remote config.
     */
    private fun openLoginSignUp(fragment: AccountMainListFragment) {
        val activity = fragment.activity as BaseActivity
        activity.navigation.openLoginActivity(
            activity,
            Constant.Main.SIGN_IN_MAIN_REQUEST_CODE,
            LoginType.TYPE_LOGIN_SIGN_UP,
            activity.remoteConfig
        )
    }

    /**
     * Same call as openLoginSignUp, but it requests the main login type.
     */
    private fun openLoginMain(fragment: AccountMainListFragment) {
        val activity = fragment.activity as BaseActivity
        activity.navigation.openLoginActivity(
            activity,
            Constant.Main.SIGN_IN_MAIN_REQUEST_CODE,
            LoginType.TYPE_LOGIN_MAIN,
            activity.remoteConfig
        )
    }

    /**
     * Runs from the dialog's show listener because AlertDialog buttons exist only once the dialog
     * has been shown. Called earlier, getButton would return null. Cancel is colored red and Ok
     * takes the accent color.
     */
    private fun colorDialogButtons(dialog: AlertDialog, dialogInterface: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            dialog.context.getColor(
                R.color.colorAccent
            )
        )
    }

    /**
     * Opens an email to the configured customer service address through the activity's navigation,
     * then dismisses the dialog that triggered it.
     */
    private fun sendSupportEmail(dialogInterface: DialogInterface) {
        (activity as BaseActivity).navigation.sendEmail(
            UIConfig.customerServiceEmail,
            activity as BaseActivity
        )
        dialogInterface.dismiss()
    }

    private fun dismissDialog(dialogInterface: DialogInterface) = dialogInterface.dismiss()

    /**
     * Picks the first remote-config CMS block whose screenId is "account" and whose isEnabled is
     * exactly true, so a null isEnabled counts as disabled. If no block matches, or any value in
     * the chain or the blockId is null, no block is loaded.
     */
    private fun loadCMSBLocks() {
        (activity as BaseActivity).remoteConfig?.data?.cmsBlocks
            ?.firstOrNull { block ->
                block.screenId == "account" &&
                        block.isEnabled == true
            }
            ?.blockId
            ?.let(viewModel::loadTopCmsBlock)
    }

    /**
     * The message argument is not used. The activity's handleUnauthorized runs for every event.
     */
    private fun handleUnauthorized(message: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    /**
     * Maps a selected item id to its action. Ids with no branch do nothing. Most branches open a
     * screen through the activity's navigation object, while customer service, QR scanning,
     * sign-out, settings and privacy choices have extra conditions or dialogs.
     */
    private fun handleAccountOptionSelected(accountOption: AccountMainItem?) {
        // A null selection is ignored, so a cleared or reset option triggers no navigation.
        if (accountOption == null) return
        val activity = this.activity as BaseActivity
        when (accountOption.itemId) {
            Constant.Menu.MENU_ITEM_ORDERS -> activity.navigation.openMyAccountMyOrders(activity)
            Constant.Menu.MENU_ITEM_NOTIFICATION -> activity.navigation.openMyAccountInAppMessages(activity)
            Constant.Menu.MENU_ITEM_ACCOUNT_INFORMATION -> activity.navigation.openMyAccountInformation(activity)
            Constant.Menu.MENU_ITEM_WISH_LIST -> activity.navigation.openMyAccountWishList(activity)
            Constant.Menu.MENU_ITEM_ADDRESS_BOOK -> activity.navigation.openMyAccountAddressBookList(activity)
            Constant.Menu.MENU_ITEM_STORE_CREDIT -> activity.navigation.openMyAccountStoreCredit(activity)
            Constant.Menu.MENU_ITEM_LEGACY_REWARDS -> activity.navigation.openMyAccountRewardsPoint(activity)
            // Reward history always opens with LoyaltyViewType.ALL.
            Constant.Menu.MENU_ITEM_REWARDS_HISTORY -> activity.navigation.openLoyaltyBalanceHistory(
                activity,
                LoyaltyViewType.ALL
            )

            Constant.Menu.MENU_ITEM_LOYALTY -> activity.navigation.openLoyaltyCard(activity)
            Constant.Menu.MENU_ITEM_RAFFLE -> activity.navigation.openRaffleStart(activity)
            Constant.Menu.MENU_ITEM_UPDATE_PASSWORD -> activity.navigation.openMyAccountChangePasswordFragment(
                activity
            )
            Constant.Menu.MENU_ITEM_DELETE_ACCOUNT -> activity.navigation.openDeleteAccountDialog(activity)
            Constant.Menu.MENU_ITEM_NEWSLETTER -> activity.navigation.openNewsletterSubscription(
                activity
            )
            Constant.Menu.MENU_ITEM_QR_SCANNER -> {
                // Opens the QR scanner once the camera permission is granted
                viewLifecycleOwner.lifecycleScope.launch {
                    val permissionsBuilder =
                        permissionsBuilder(Manifest.permission.CAMERA)


                    val permissionsRequest = permissionsBuilder.build()

                    permissionsRequest.addListener(object : PermissionRequest.Listener {
                        override fun onPermissionsResult(permissions: List<PermissionStatus>) {

                            // The scanner opens only if the fragment is still added and the camera
                            // permission is granted with no permanent denial and no rationale
                            // pending. Any other result, such as a first-time denial, silently
                            // does nothing.
                            if (isAdded && !permissions.anyPermanentlyDenied() && !permissions.anyShouldShowRationale() && permissions.allGranted()
                            ) {
                                (this@AccountMainListFragment.activity as? BaseActivity)?.openQrScanner()
                            }
                            // The listener removes itself after the first result, so a later
                            // request does not call it again.
                            permissionsRequest.removeListener(this)
                        }
                    })

                    // The listener is registered before send so that the result cannot arrive
                    // before it is attached.
                    permissionsRequest.send()
                }
            }
            Constant.Menu.MENU_ITEM_SETTINGS -> {
                // Debug mode is checked again at tap time, so the Settings screen opens only while
                // debug mode is still on, even if the item was added earlier.
                if (UserStore.getDebugModeStatus()) {
                    activity.navigation.openMyAccountSettingsFragment(activity)
                }
            }
            Constant.Menu.MENU_ITEM_ARCHIVE_ORDERS -> activity.navigation.openMyAccountOldSystemArchiveOrders(activity)
            // Builds a two-button confirmation dialog. Ok sends the support email and dismisses,
            // and Cancel only dismisses.
            Constant.Menu.MENU_ITEM_CUSTOMER_SERVICE -> {
                val customerServiceEmailDialog = AlertDialog.Builder(requireContext())
                customerServiceEmailDialog.setTitle("Contact Support")
                customerServiceEmailDialog.setMessage("Do you want to send an email to our support team?")

                customerServiceEmailDialog.setPositiveButton("Ok") { dialogInterface: DialogInterface, i: Int ->
                    sendSupportEmail(dialogInterface)
                }
                customerServiceEmailDialog.setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                    dismissDialog(dialogInterface)
                }

                // The dialog is created rather than shown by the builder so that the show listener
                // can be attached before show is called.
                val dialog = customerServiceEmailDialog.create()
                dialog.setOnShowListener(object : DialogInterface.OnShowListener {
                    override fun onShow(dialogInterface: DialogInterface) {
                        colorDialogButtons(dialog, dialogInterface)
                    }
                })
                dialog.show()
            }
            Constant.Menu.MENU_ITEM_ACCESSABILITY_STATEMENT -> activity.navigation.openAccessibilityStatemant(
                activity
            )
            // Only the Seldetra app asks the view model about active drawings before signing out;
            // its answer comes back through handleConfirmSignOut.
            Constant.Menu.MENU_ITEM_SIGN_OUT -> {
                if (UIConfig.appInternalName == "Seldetra") {
                    viewModel.checkUserHasActiveRaffle()
                } else {
                    // Apps other than Seldetra sign out at once. They skip both the drawing check
                    // and the sales token warnings.
                    showSignOut()
                }
            }
            // The store locator receives the app internal name as well as the activity.
            Constant.Menu.MENU_ITEM_STORE_LOCATOR -> activity.navigation.openStoreLocatorMainNew(
                activity,
                UIConfig.appInternalName
            )
            Constant.Menu.MENU_ITEM_LEGACY_REWARDS_INFO -> activity.navigation.openLoyaltyRewardsInformation(
                activity
            )
            // Opens the consent dialog only in debug mode and only when remote config carries
            // consent data. Otherwise the tap does nothing.
            Constant.Menu.MENU_ITEM_PRIVACY_CHOICES -> {
                if (UserStore.getDebugModeStatus()) {
                    activity.remoteConfig?.data?.consent?.let {
                        activity.navigation.openConsentLargeDialog(activity, it)
                    }
                }
            }
        }
    }

    /**
     * Performs the sign-out in a fixed order: log out, show a success snackbar, then return to the
     * home page. Every Continue button in the warning dialogs ends here.
     */
    fun showSignOut() {
        (activity as BaseActivity).logOut()
        (activity as BaseActivity).showSuccessfullySnackBar("Logout Successful")
        (activity as BaseActivity).openHomePage()
    }

    /**
     * Receives the view model's answer to the active drawing check and combines it with the sales
     * token state. True with no token signs out at once, true with a token shows the product
     * warning, false with no token shows the drawing warning, and false with a token shows the
     * combined message. The value is unwrapped with !!, so a null emission throws.
     */
    private fun handleConfirmSignOut(confirmed: Boolean?) {
        val activity = requireActivity() as BaseActivity
        // A token counts as active when the activity's banner state is neither null nor HIDDEN.
        val hasSalesToken = activity.salesTokenBannerState != null &&
                (requireActivity() as BaseActivity).salesTokenBannerState != SalesTokenBannerState.HIDDEN

        if (confirmed!!) {
            if (!hasSalesToken) {
                showSignOut()
            } else {
                showSalesTokenDialog()
            }
        } else {
            if (!hasSalesToken) {
                showRaffleDialog()
            } else {
                showRaffleAndSalesTokenMessage()
            }
        }
    }

    /**
     * Shows the drawing warning using the message stored in UserStore. Continue signs out through
     * the shared listener.
     */
    private fun showRaffleDialog() {
        val raffleSignOutMessage = UserStore.getSignOutActiveDrawingWarning()
        val activity = requireActivity() as BaseActivity
        activity.showWarningDialog(
            activity,
            "Continue Logging Out?",
            raffleSignOutMessage,
            "Continue",
            "Cancel",
            raffleWarningDialogListener
        )
    }

    /**
     * Same dialog as showRaffleDialog, with the active product warning from UserStore as its
     * message.
     */
    private fun showSalesTokenDialog() {
        val salesTokenSignOutMessage = UserStore.getSingOutActiveProductWarning()
        val activity = requireActivity() as BaseActivity
        activity.showWarningDialog(
            activity,
            "Continue Logging Out?",
            salesTokenSignOutMessage,
            "Continue",
            "Cancel",
            raffleWarningDialogListener
        )
    }

    /**
     * Shared by all three warning dialogs. enterYes signs out, and enterNo does nothing, so the
     * user stays signed in.
     */
    private val raffleWarningDialogListener: WarningDialogListener = object : WarningDialogListener {
        override fun enterNo() {
        }

        override fun enterYes() {
            showSignOut()
        }
    }

    /**
     * Used when both a drawing entry and a sales token are active. The text is fixed here and is
     * not read from UserStore.
     */
    private fun showRaffleAndSalesTokenMessage() {
        val message =
            "You are currently enrolled in a drawing. Only one entry per device is allowed. By logging out you may lose your entry.\n\n" +
                    "You still have a product to purchase. If you log out, you may not be able to purchase this product."

        val activity = requireActivity() as BaseActivity
        activity.showWarningDialog(
            activity,
            "Continue Logging Out?",
            message,
            "Continue",
            "Cancel",
            raffleWarningDialogListener
        )
    }
}
