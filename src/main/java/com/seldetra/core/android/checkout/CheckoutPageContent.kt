/*
 * Renders the checkout page as a full-screen composable that takes its state from the fragment's
 * viewModel and uiConfig, while user actions flow back out through lambdas. Selection, coupon,
 * newsletter, order and navigation callbacks call the fragment's action methods. Activity-level
 * work such as toolbar setup, the login screen and error snackbars goes through the fragment's
 * activity as a BaseActivity. The composable keeps no state of its own.
 */
package com.seldetra.core.android.checkout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.utils.Constant

/**
 * The checkout screen: hosts CheckoutPage and forwards each of its callbacks to the fragment, which owns navigation and
 * the checkout actions.
 */
@Composable
fun CheckoutContent(
    delegate: CheckoutFragment,
    listener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
) {
    val fragment = delegate
    // Surface applies the Material theme's surface and content colors behind the page and fills
    // all available space.
    Surface(modifier = Modifier.fillMaxSize()) {
        // Toolbar setup is skipped when the fragment has no activity, but onSignIn and onShowError
        // cast fragment.activity directly, so they expect an attached BaseActivity when they run.
        // onSignIn saves the guest products through the view model before it opens login, passing
        // the main sign-in request code, the login type and the activity's remote config.
        CheckoutPage(
            viewModel = fragment.viewModel,
            clickableHtmlTextViewListener = listener,
            cmsPageInterface = cmsPageInterface,
            setupBackToolbarDefaults = { toolbar ->
                fragment.activity?.let {
                    (it as BaseActivity).setupBackToolbarDefaults(toolbar, fragment, true, false)
                }
            },
            onSelectShippingMethod = { shippingMethodItem -> fragment.actionSelectShippingMethod(shippingMethodItem) },
            onSelectShippingAddress = { fragment.actionSelectShippingAddress() },
            onApplyCoupon = { fragment.actionApplyCoupon(it) },
            onCheckSubscribeToNewsletter = { fragment.actionCheckSubscribeToNewsletter(it) },
            onSelectPaymentMethod = { paymentMethodItem -> fragment.actionSelectPaymentsMethod(paymentMethodItem) },
            onPlaceOrder = { fragment.actionPlaceOrder() },
            onSelectShippingAndBillingSame = { fragment.actionUseBillingAsShipping() },
            onSeeRequirements = { fragment.actionOpenPickupDescription() },
            onSelectBillingAddress = { fragment.actionSelectBillingAddress() },
            onOpenProduct = { fragment.actionOpenProduct(it) },
            onSignIn = {
                fragment.viewModel.onSetPreSavedGuestProductsItems()
                (fragment.activity as BaseActivity).navigation.openLoginActivity(
                    fragment.activity as BaseActivity,
                    Constant.Main.SIGN_IN_MAIN_REQUEST_CODE,
                    LoginType.TYPE_LOGIN_MAIN,
                    (fragment.activity as BaseActivity).remoteConfig
                )
            },
            onBack = { fragment.backScreen() },
            onShowError = { errorMessage -> (fragment.activity as BaseActivity).showErrorSnackBar(errorMessage) },
            onSelectStoreForPickup = { fragment.actionSelectPickUpStore() },
            onSelectPickupMethod = { method, store -> fragment.selectPickupShippingMethod(method, store) },
            uiConfig = fragment.uiConfig
        )
    }
}
