/*
 * Typed outcome of a captcha attempt: failure with reason, cancellation, or success.
 */
package com.seldetra.core.android.captcha

sealed interface CaptchaResult {
    data class Failure(
        val reason: String,
    ) : CaptchaResult

    data object Cancelled : CaptchaResult

    data object Success : CaptchaResult
}
