/*
 * Resolves the return link for the merchant. GetReturnLinkTypeUseCase chooses app link or deep
 * link, then the matching value is read from MerchantRepository and wrapped in a ReturnLinkResult.
 * If the value for the chosen type is null, the result is Failure with a BraintreeException; the
 * code does not fall back to the other link type.
 */
package com.braintreepayments.api.core

import android.net.Uri

class GetReturnLinkUseCase(
    private val merchantRepository: MerchantRepository,
    private val getReturnLinkTypeUseCase: GetReturnLinkTypeUseCase =
        GetReturnLinkTypeUseCase(merchantRepository)
) {

    sealed class ReturnLinkResult {
        data class AppLink(val appLinkReturnUri: Uri): ReturnLinkResult()
        data class DeepLink(val deepLinkFallbackUrlScheme: String): ReturnLinkResult()
        data class Failure(val exception: Exception): ReturnLinkResult()
    }

    fun invoke(): ReturnLinkResult {
        // This when is used as an expression, so it must cover every ReturnLinkTypeResult value,
        // and a new value will not compile without a branch.
        return when(getReturnLinkTypeUseCase.invoke()) {
            GetReturnLinkTypeUseCase.ReturnLinkTypeResult.APP_LINK -> {
                merchantRepository.appLinkReturnUri?.let {
                    ReturnLinkResult.AppLink(appLinkReturnUri = it)
                } ?: ReturnLinkResult.Failure(
                    exception = BraintreeException(
                        "App Link Return Uri is null"
                    )
                )
            }
            GetReturnLinkTypeUseCase.ReturnLinkTypeResult.DEEP_LINK -> {
                merchantRepository.deepLinkFallbackUrlScheme?.let {
                    ReturnLinkResult.DeepLink(deepLinkFallbackUrlScheme = it)
                } ?: ReturnLinkResult.Failure(
                    exception = BraintreeException(
                        "Deep Link fallback return url is null"
                    )
                )
            }
        }
    }
}
