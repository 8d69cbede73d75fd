package com.seldetra.core.android.checkout

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import s1.c2_2
import s1.c_2

/**
 * Hosts CheckoutPage and forwards each of its callbacks to the fragment, which owns navigation and
 * the checkout actions.
 */
private class CheckoutPageContent(
    private val fragment: CheckoutFragment,
    private val clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    private val cmsPageInterface: CMSPageInterface,
) {
    @Composable
    fun invoke() {
        Surface(
            modifier = c_2.F(c2_2.c)
        ) {
            CheckoutPage(
                viewModel = fragment.viewModel,
                clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                cmsPageInterface = cmsPageInterface,
                onToolBarSetup = { toolbar ->
                    fragment.activity?.let {
                        (it as BaseActivity).setupBackToolbarDefaults(toolbar, fragment, true, false)
                    }
                },
                onShippingMethodSelected = { shippingMethodItem -> fragment.actionSelectShippingMethod(shippingMethodItem) },
                onAddressBookSelected = { fragment.actionSelectShippingAddress() },
                onCouponApplied = { fragment.actionApplyCoupon(it) },
                onNewsletterChecked = { fragment.actionCheckSubscribeToNewsletter(it) },
                onPaymentMethodSelected = { paymentMethodItem -> fragment.actionSelectPaymentsMethod(paymentMethodItem) },
                onPlaceOrder = { fragment.actionPlaceOrder() },
                onUseBillingAsShipping = { fragment.actionUseBillingAsShipping() },
                onPickupDescriptionClicked = { fragment.actionOpenPickupDescription() },
                onBillingAddressSelected = { fragment.actionSelectBillingAddress() },
                onProductClicked = { fragment.actionOpenProduct(it) },
                onLoginRequested = {
                    fragment.viewModel.onSetPreSavedGuestProductsItems()
                    (fragment.activity as BaseActivity).navigation.openLoginActivity(
                        fragment.activity as BaseActivity,
                        227,
                        LoginType.TYPE_LOGIN_MAIN,
                        (fragment.activity as BaseActivity).remoteConfig
                    )
                },
                onBackPressed = { fragment.backScreen() },
                onErrorMessage = { errorMessage -> (fragment.activity as BaseActivity).showErrorSnackBar(errorMessage) },
                onPickUpStoreSelected = { fragment.actionSelectPickUpStore() },
                onPickupLocationSelected = { method, store -> fragment.selectPickupShippingMethod(method, store) },
                uiConfig = fragment.uiConfig
            )
        }
    }
}
