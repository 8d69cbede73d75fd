/*
 * Receives events from WebView JavaScript through handleEvent. Each JSON string is parsed, turned
 * into an event by h4_2.a, and forwarded through _internal only when it differs from the last
 * stored event. Any exception ends the call silently.
 */
package com.dalvitro.mobile_sdk.web_view_interception

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.google.android.gms.internal.measurement.h4_2

import org.json.JSONObject

import ro.e_2

@Keep
class HSJavaScriptInterface {
    internal val _internal = e_2()

    @JavascriptInterface
    fun handleEvent(eventJson: String) {
        val internal = this._internal
        try {
            // JSONObject throws on malformed text, and a null from h4_2.a drops the event.
            val event = h4_2.a(JSONObject(eventJson))
            if (event != null) {
                val previous = internal.b
                // Forward the event only when its kind differs from the previous one
                if (previous == null || previous.e !== event.e) {
                    // The event is stored before forwarding, so it becomes the baseline even when
                    // a is null.
                    internal.b = event
                    internal.a?.b(event)
                }
            }
        } catch (e: Exception) {
            // Malformed events are ignored
        }
    }
}
