// Stand-in for the Braintree v5 Google Pay client and launcher, which no registry serves; written from the
// app's call sites. Google Pay answers ready, and every payment ends as a user's cancel: the payment sheet
// is launched and closes at once, tokenizing it gives Cancel (the older 4.x request a UserCanceledException).
// No nonce is ever made, nothing is paid.
package com.braintreepayments.api.googlepay

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.core.Configuration
import com.braintreepayments.api.core.PaymentMethodNonce
import kotlinx.parcelize.Parcelize

enum class GooglePayTotalPriceStatus { TOTAL_PRICE_STATUS_FINAL }

enum class GooglePayBillingAddressFormat { FULL }

/** Nothing of the request is kept: it is never sent anywhere. */
class GooglePayRequest(
    currencyCode: String,
    totalPrice: String,
    totalPriceStatus: GooglePayTotalPriceStatus,
    firstOption: Boolean,
    secondOption: Boolean,
    thirdOption: Boolean,
    billingAddressFormat: GooglePayBillingAddressFormat,
    fourthOption: Boolean,
)

@Parcelize
class GooglePayCardNonce(override val string: String, val email: String?) : PaymentMethodNonce()

sealed class GooglePayReadinessResult {
    object ReadyToPay : GooglePayReadinessResult()
    object NotReadyToPay : GooglePayReadinessResult()
}

sealed class GooglePayPaymentAuthRequest {
    class ReadyToLaunch : GooglePayPaymentAuthRequest()
    class Failure(val error: Exception) : GooglePayPaymentAuthRequest()
}

class GooglePayPaymentAuthResult

sealed class GooglePayResult {
    class Success(val nonce: PaymentMethodNonce) : GooglePayResult()
    class Failure(val error: Exception) : GooglePayResult()
    object Cancel : GooglePayResult()
}

fun interface GooglePayIsReadyToPayCallback {
    fun onGooglePayReadinessResult(googlePayReadinessResult: GooglePayReadinessResult)
}

fun interface GooglePayPaymentAuthRequestCallback {
    fun onGooglePayPaymentAuthRequest(googlePayPaymentAuthRequest: GooglePayPaymentAuthRequest)
}

fun interface GooglePayTokenizeCallback {
    fun onGooglePayResult(googlePayResult: GooglePayResult)
}

fun interface GooglePayLauncherCallback {
    fun onGooglePayLauncherResult(googlePayPaymentAuthResult: GooglePayPaymentAuthResult)
}

interface GooglePayGetTokenizationParametersCallback

class GooglePayClient(context: Context, authorization: String) {
    fun isReadyToPay(context: Context, callback: GooglePayIsReadyToPayCallback) {
        callback.onGooglePayReadinessResult(GooglePayReadinessResult.ReadyToPay)
    }

    fun createPaymentAuthRequest(request: GooglePayRequest, callback: GooglePayPaymentAuthRequestCallback) {
        callback.onGooglePayPaymentAuthRequest(GooglePayPaymentAuthRequest.ReadyToLaunch())
    }

    fun tokenize(paymentAuthResult: GooglePayPaymentAuthResult, callback: GooglePayTokenizeCallback) {
        callback.onGooglePayResult(GooglePayResult.Cancel)
    }

    // The older cart screens call these two with the 4.x request and callback types (served by 4.50.0).
    fun isReadyToPay(context: Context, callback: com.braintreepayments.api.GooglePayIsReadyToPayCallback) {
        callback.onResult(true, null)
    }

    fun requestPayment(
        activity: FragmentActivity,
        request: com.braintreepayments.api.GooglePayRequest,
        callback: com.braintreepayments.api.GooglePayRequestPaymentCallback,
    ) {
        callback.onResult(com.braintreepayments.api.UserCanceledException("User canceled Google Pay."))
    }

    companion object {
        @JvmStatic
        fun b(
            callback: GooglePayGetTokenizationParametersCallback?,
            client: GooglePayClient?,
            configuration: Configuration?,
            error: Exception?,
        ) {
        }
    }
}

/** The payment sheet: the user closes it without paying. */
class GooglePayLauncher(activity: ComponentActivity, private val callback: GooglePayLauncherCallback) {
    fun launch(paymentAuthRequest: GooglePayPaymentAuthRequest.ReadyToLaunch) {
        callback.onGooglePayLauncherResult(GooglePayPaymentAuthResult())
    }
}
