// Stand-in for the Kount device-data SDK (com.kount.api.KountSDK), which no registry reached here serves;
// written from the app's call sites. No device data is collected or sent: a collection reports success at
// once with a new 32-character session id, as the SDK makes one when none is set.
package com.kount.api

import android.content.Context
import java.util.UUID

object KountSDK {
    // The settings BaseMainActivity.initKount makes; only kept.
    private var merchantId: String? = null
    private var collectAnalytics = false
    private var environment = 0

    fun setMerchantId(merchantId: String) { this.merchantId = merchantId }

    fun setCollectAnalytics(collect: Boolean) { collectAnalytics = collect }

    fun setEnvironment(environment: Int) { this.environment = environment }

    fun collectForSession(context: Context, onSuccess: (String) -> Unit, onFailure: (String, String) -> Unit) {
        onSuccess(UUID.randomUUID().toString().replace("-", ""))
    }
}
