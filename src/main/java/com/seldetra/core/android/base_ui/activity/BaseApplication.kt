package com.seldetra.core.android.base_ui.activity

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import com.orhanobut.hawk.Hawk

open class BaseApplication: Application() {

    /**
     * Facebook app events are activated before storage is built, and neither step depends on the
     * other.
     */
    override fun onCreate() {
        super.onCreate()
        AppEventsLogger.activateApp(this)
        // Sets up the Hawk key-value storage; Hawk falls back to no encryption when Conceal cannot start
        Hawk.init(applicationContext).build()
    }

    open fun setupSelrotia(){

    }
}
