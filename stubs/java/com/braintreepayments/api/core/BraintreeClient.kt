// Stand-in for the core types of the Braintree v5 Android SDK, which no registry serves; written from the
// app's call sites. No gateway is reached: the clients in the sibling packages report failures through the
// callbacks the app passes, and the static helpers below (called from the app's shared callback classes)
// do nothing or report a failure.
package com.braintreepayments.api.core

import android.net.Uri
import android.os.Parcelable

open class BraintreeException(message: String?) : Exception(message)

class Configuration

class ConfigurationLoaderResult

class AnalyticsEvent

fun interface ConfigurationCallback {
    fun onResult(configuration: Configuration?, error: Exception?)
}

fun interface ConfigurationLoaderCallback {
    fun onResult(result: ConfigurationLoaderResult)
}

class BraintreeClient {
    companion object {
        @JvmStatic
        fun b(client: BraintreeClient?, configuration: Configuration?, error: Exception?) {
        }

        @JvmStatic
        fun d(callback: ConfigurationCallback?, client: BraintreeClient?, result: ConfigurationLoaderResult?) {
            callback?.onResult(null, BraintreeException("Braintree is not available here"))
        }
    }
}

class AnalyticsClient {
    companion object {
        // Records nothing.
        @JvmStatic
        fun a(client: AnalyticsClient?, event: AnalyticsEvent?, result: ConfigurationLoaderResult?) {
        }
    }
}

/** Base of the card, PayPal and Google Pay nonces; none is ever made by these stand-ins. */
abstract class PaymentMethodNonce : Parcelable {
    abstract val string: String
}

class PostalAddress {
    var recipientName: String? = null
    var streetAddress: String? = null
    var extendedAddress: String? = null
    var locality: String? = null
    var region: String? = null
    var postalCode: String? = null
    var countryCodeAlpha2: String? = null
    var phoneNumber: String? = null
}

/** Used by the project's GetReturnLinkUseCase. */
class MerchantRepository {
    var appLinkReturnUri: Uri? = null
    var deepLinkFallbackUrlScheme: String? = null
}

class GetReturnLinkTypeUseCase(private val merchantRepository: MerchantRepository) {
    enum class ReturnLinkTypeResult { APP_LINK, DEEP_LINK }

    fun invoke(): ReturnLinkTypeResult =
        if (merchantRepository.appLinkReturnUri != null) ReturnLinkTypeResult.APP_LINK
        else ReturnLinkTypeResult.DEEP_LINK
}
