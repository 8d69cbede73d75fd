// Stand-in for the Braintree v5 Google Pay client and launcher, which no registry serves; written from the
// app's call sites. Google Pay is never ready here: readiness answers NotReadyToPay, and every request or
// tokenize reports a Failure to the caller's callback. No nonce is ever made.
package com.braintreepayments.api.googlepay

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.core.BraintreeException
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

private fun unavailable() = BraintreeException("Google Pay is not available here")

class GooglePayClient(context: Context, authorization: String) {
    fun isReadyToPay(context: Context, callback: GooglePayIsReadyToPayCallback) {
        callback.onGooglePayReadinessResult(GooglePayReadinessResult.NotReadyToPay)
    }

    fun createPaymentAuthRequest(request: GooglePayRequest, callback: GooglePayPaymentAuthRequestCallback) {
        callback.onGooglePayPaymentAuthRequest(GooglePayPaymentAuthRequest.Failure(unavailable()))
    }

    fun tokenize(paymentAuthResult: GooglePayPaymentAuthResult, callback: GooglePayTokenizeCallback) {
        callback.onGooglePayResult(GooglePayResult.Failure(unavailable()))
    }

    // The older cart screens call these two with the 4.x request and callback types (served by 4.50.0).
    fun isReadyToPay(context: Context, callback: com.braintreepayments.api.GooglePayIsReadyToPayCallback) {
        callback.onResult(false, null)
    }

    fun requestPayment(
        activity: FragmentActivity,
        request: com.braintreepayments.api.GooglePayRequest,
        callback: com.braintreepayments.api.GooglePayRequestPaymentCallback,
    ) {
        callback.onResult(unavailable())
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

class GooglePayLauncher(activity: ComponentActivity, private val callback: GooglePayLauncherCallback) {
    fun launch(paymentAuthRequest: GooglePayPaymentAuthRequest.ReadyToLaunch) {
        callback.onGooglePayLauncherResult(GooglePayPaymentAuthResult())
    }
}
