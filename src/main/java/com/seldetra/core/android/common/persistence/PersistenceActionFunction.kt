/*
 * Runs one of several actions on the parameter, picked by kind and using the stored string arg: a
 * database call on a SQLiteConnection for 0 and 1, loading HTML into a WebView for 2, or calls on
 * a z_2 receiver for the rest. Passing a parameter of a different type than the kind casts to
 * throws ClassCastException.
 */
package com.seldetra.core.android.common.persistence

import android.webkit.WebView

import androidx.sqlite.SQLiteConnection

import r4.g_2
import r4.v_2
import r4.x_2
import r4.z_2

class PersistenceActionFunction(
    val arg: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> UserDao_Impl.queryUserProfilesFlowByEmail(this.arg, p as SQLiteConnection)
        1 -> WishListShortDao_Impl.deleteWishListShortBySku(this.arg, p as SQLiteConnection)
        2 -> {
            val webView = p as WebView
            // With null base and history URLs, arg is loaded as raw HTML content, not fetched as a
            // URL.
            webView.loadDataWithBaseURL(null, this.arg, "text/html", "UTF-8", null)
        }
        3 -> {
            val receiver = p as z_2
            x_2.d(receiver, this.arg)
            x_2.f(receiver, 5)
        }
        4 -> {
            val receiver = p as z_2
            x_2.d(receiver, this.arg)
        }
        5 -> {
            val receiver = p as z_2
            x_2.e(receiver, this.arg)
        }
        6 -> {
            val receiver = p as z_2
            x_2.d(receiver, this.arg)
            // Kinds 3 and 6 make exactly the same two calls.
            x_2.f(receiver, 5)
        }
        7 -> {
            val receiver = p as z_2
            x_2.e(receiver, this.arg)
            val key = v_2.t
            receiver.b(key, 0.0f)
        }
        8 -> {
            val receiver = p as z_2
            receiver.b(v_2.j, g_2(1))
            x_2.e(receiver, this.arg)
        }
        else -> {
            val receiver = p as z_2
            receiver.b(v_2.L, this.arg)
        }
    }
}
