/*
 * Configures hybrid-app behaviour with a JavaScript evaluation flag (on by default), an external
 * WebView flag (off by default) and a set of web root domains for each app id. copy() carries both
 * flags over and registers each app's set again in a new map.
 */
package com.dalvitro.mobile_sdk.main.policy

import androidx.annotation.Keep

@Keep
class HSHybridAppPolicy {
    var allowJavaScriptEvaluation: Boolean = true
    var supportExternalWebViews: Boolean = false
    private val webRootDomains = HashMap<String, Set<String>>()

    internal fun copy() = HSHybridAppPolicy().also { result ->
        result.allowJavaScriptEvaluation = allowJavaScriptEvaluation
        result.supportExternalWebViews = supportExternalWebViews
        this.webRootDomains.forEach { (key, value) ->
            result.setWebRootDomains(value, key)
        }
    }

    /**
     * True once any app id has been registered, even if the set it was given is empty.
     */
    internal fun hasWebRootDomainSet(): Boolean = webRootDomains.isNotEmpty()

    fun setWebRootDomains(domains: Set<String>, appId: String) {
        // A later call with the same appId overwrites the earlier set.
        webRootDomains[appId] = domains
    }

    /**
     * An unknown appId gives an empty set, not null.
     */
    internal fun webRootDomains(appId: String): Set<String> = webRootDomains[appId] ?: emptySet()
}
