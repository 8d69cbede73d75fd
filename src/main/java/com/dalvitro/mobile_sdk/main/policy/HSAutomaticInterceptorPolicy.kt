/*
 * Stores a chosen interceptor mode and a set of intercepted domains for each app id. copy() builds
 * a fresh policy and registers each app's set again, so the result has its own map but shares the
 * same set objects.
 */
package com.dalvitro.mobile_sdk.main.policy

import androidx.annotation.Keep

@Keep
class HSAutomaticInterceptorPolicy {
    private val interceptedDomains = HashMap<String, Set<String>>()

    var interceptorType: HSAutomaticInterceptorType = HSAutomaticInterceptorType.INTERCEPT

    internal fun copy() = HSAutomaticInterceptorPolicy().also { result ->
        result.interceptorType = this.interceptorType
        this.interceptedDomains.forEach { (key, value) ->
            result.setInterceptedDomains(value, key)
        }
    }

    /**
     * An app id with no registered set gets an empty set rather than null.
     */
    internal fun interceptedDomains(appId: String): Set<String> =
        interceptedDomains[appId] ?: emptySet()

    fun setInterceptedDomains(domains: Set<String>, appId: String) {
        // A second call with the same appId replaces the earlier set.
        interceptedDomains[appId] = domains
    }
}
