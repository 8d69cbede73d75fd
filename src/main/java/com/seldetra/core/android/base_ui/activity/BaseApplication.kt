package com.seldetra.core.android.base_ui.activity

import android.app.Application
import android.text.TextUtils
import com.facebook.appevents.AppEventsLogger
import com.orhanobut.hawk.g_2
import com.orhanobut.hawk.h_2
import gg.l_2

open class BaseApplication: Application() {

    /**
     * Facebook app events are activated before storage is built, and neither step depends on the
     * other.
     */
    override fun onCreate() {
        super.onCreate()
        AppEventsLogger.activateApp(this)
        // Sets up the Hawk key-value storage
        l_2.g = null
        val builder = g_2()
        val applicationContext = applicationContext
        builder.c = applicationContext
        builder.a = 3
        builder.d = h_2(this, "HAWK")
        builder.b = 1
        if (builder.a == 0) {
            builder.a = 2
        }
        if (builder.a == 1 && TextUtils.isEmpty(null)) {
            throw IllegalStateException("Password cannot be null if encryption mode is highest")
        }
        if (builder.a == 0) {
            builder.a = 2
        }
        when (x.s_2.k(builder.a)) {
            0, 1 -> {
                val encryption = sl.f_2(builder.c())
                builder.g = encryption
                // Falls back when the encryption cannot be initialized
                if (!encryption.B()) {
                    // Mode 0 keeps this preferences file private to the app, and commit() writes
                    // synchronously before the fallback cipher is chosen.
                    val sharedPreferences = applicationContext.getSharedPreferences("324909sdfsd98098", 0)
                    sharedPreferences.edit().putString("dfsklj2342nasdfoasdfcrpknasdf", true.toString()).commit()
                    builder.g = cc.g_2(4)
                }
            }
            2 -> {
                builder.g = cc.g_2(4)
            }
            else -> throw IllegalStateException("encryption mode should be valid")
        }
        l_2.g = l_2(builder)
    }

    open fun setupSelrotia(){

    }
}
