// Stand-in for the Braintree v5 PayPal client and launcher, which no registry serves; written from the
// app's call sites. No PayPal flow starts here: auth requests and tokenizing report a Failure to the
// caller's callback, launching gives PayPalPendingRequest.Failure, and a return to the app has NoResult.
package com.braintreepayments.api.paypal

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.core.BraintreeException
import com.braintreepayments.api.core.PaymentMethodNonce
import kotlinx.parcelize.Parcelize

enum class PayPalPaymentIntent { AUTHORIZE }

abstract class PayPalRequest

/** Nothing of the request is kept: it is never sent anywhere. */
class PayPalCheckoutRequest(
    amount: String,
    option: Boolean,
    intent: PayPalPaymentIntent,
    currencyCode: String? = null,
) : PayPalRequest()

@Parcelize
class PayPalAccountNonce(
    override val string: String,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
) : PaymentMethodNonce()

class PayPalPaymentAuthRequestParams

sealed class PayPalPaymentAuthRequest {
    class ReadyToLaunch : PayPalPaymentAuthRequest()
    class Failure(val error: Exception) : PayPalPaymentAuthRequest()
}

sealed class PayPalPendingRequest {
    class Started(val pendingRequest: String) : PayPalPendingRequest()
    class Failure(val error: Exception) : PayPalPendingRequest()
}

sealed class PayPalPaymentAuthResult {
    class Success : PayPalPaymentAuthResult()
    class Failure(val error: Exception) : PayPalPaymentAuthResult()
    object NoResult : PayPalPaymentAuthResult()
}

sealed class PayPalResult {
    class Success(val nonce: PayPalAccountNonce) : PayPalResult()
    class Failure(val error: Exception) : PayPalResult()
    object Cancel : PayPalResult()
}

fun interface PayPalPaymentAuthCallback {
    fun onPayPalPaymentAuthRequest(payPalPaymentAuthRequest: PayPalPaymentAuthRequest)
}

fun interface PayPalTokenizeCallback {
    fun onPayPalResult(payPalResult: PayPalResult)
}

fun interface PayPalInternalClientCallback {
    fun onResult(payPalPaymentAuthRequestParams: PayPalPaymentAuthRequestParams?, error: Exception?)
}

private fun unavailable() = BraintreeException("PayPal is not available here")

class PayPalClient(context: Context, authorization: String, appLinkReturnUrl: Uri, deepLinkFallbackUrlScheme: String?) {
    fun createPaymentAuthRequest(context: Context, request: PayPalRequest, callback: PayPalPaymentAuthCallback) {
        callback.onPayPalPaymentAuthRequest(PayPalPaymentAuthRequest.Failure(unavailable()))
    }

    fun tokenize(paymentAuthResult: PayPalPaymentAuthResult.Success, callback: PayPalTokenizeCallback) {
        callback.onPayPalResult(PayPalResult.Failure(unavailable()))
    }

    // The older cart screens call this with the 4.x request and callback types (served by 4.50.0).
    fun tokenizePayPalAccount(
        activity: FragmentActivity,
        request: com.braintreepayments.api.PayPalRequest,
        callback: com.braintreepayments.api.PayPalFlowStartedCallback,
    ) {
        callback.onResult(unavailable())
    }

    companion object {
        @JvmStatic
        fun a(
            client: PayPalClient?,
            callback: PayPalPaymentAuthCallback?,
            params: PayPalPaymentAuthRequestParams?,
            error: Exception?,
        ) {
            callback?.onPayPalPaymentAuthRequest(PayPalPaymentAuthRequest.Failure(error ?: unavailable()))
        }
    }
}

class PayPalLauncher {
    fun launch(activity: ComponentActivity, paymentAuthRequest: PayPalPaymentAuthRequest.ReadyToLaunch): PayPalPendingRequest =
        PayPalPendingRequest.Failure(unavailable())

    fun handleReturnToApp(pendingRequest: PayPalPendingRequest.Started, intent: Intent): PayPalPaymentAuthResult =
        PayPalPaymentAuthResult.NoResult
}
