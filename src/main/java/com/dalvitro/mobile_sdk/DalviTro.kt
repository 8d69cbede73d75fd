/*
 * Exposes the SDK's public entry points as a singleton: startup with one or more app IDs, vid
 * lookup, the version string and WebView setup, mostly by delegating to Sdk. setupWebView adds the
 * WebView to the shared webViewManager's records while holding its lock. It then installs a
 * WebViewClientWrapper around the caller's client and a JavaScript interface named pxCaptcha, and
 * both point at that same manager.
 */
package com.dalvitro.mobile_sdk

import android.app.Application
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import com.dalvitro.mobile_sdk.main.HSAccountDefender
import com.dalvitro.mobile_sdk.main.HSBotDefender
import com.dalvitro.mobile_sdk.main.policy.HSPolicy
import com.dalvitro.mobile_sdk.web_view_interception.HSJavaScriptInterface
import po.Sdk
import ro.WebViewClientWrapper
import ro.WebViewRecord

@Suppress("unused")
@Keep
object DalviTro {

    val AD = HSAccountDefender
    val BD = HSBotDefender

    fun start(application: Application, appId: String, policy: HSPolicy) {
        // Wraps the single ID in a one-element ArrayList, so both overloads reach Sdk.start the
        // same way.
        start(application, ArrayList(listOf(appId)), policy)
    }

    fun start(application: Application, appIds: ArrayList<String>, policy: HSPolicy) {
        Sdk.start(application = application, appIds = appIds, policy = policy)
    }

    fun vid(appID: String? = null): String? {
        return Sdk.findVid(appID)?.vid()
    }

    fun sdkVersion(): String {
        return "4.2.2"
    }

    /**
     * Registers the [WebView] with the SDK, wraps the given [WebViewClient], enables JavaScript
     * and adds the captcha JavaScript interface.
     */
    fun setupWebView(webView: WebView, webViewClient: WebViewClient?) {
        val manager = Sdk.webViewManager
        manager.lock.lock()
        // Register the WebView only once
        if (manager.records.none { it.webView == webView }) {
            manager.records.add(WebViewRecord(webView))
        }
        manager.lock.unlock()
        val wrapper = WebViewClientWrapper()
        wrapper.manager = manager
        wrapper.client = webViewClient
        webView.webViewClient = wrapper
        webView.settings.javaScriptEnabled = true
        val javaScriptInterface = HSJavaScriptInterface()
        javaScriptInterface.internal.manager = manager
        webView.addJavascriptInterface(javaScriptInterface, "pxCaptcha")
    }

}
