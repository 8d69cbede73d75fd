/*
 * Carries a captcha outcome from notifyResult to waitForResult callers.
 */
package com.seldetra.core.android.common.waf

data class WafCaptchaResult(
	val success: Boolean,
)
