package com.seldetra.core.android.base_ui.activity

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.NoEncryption

open class BaseApplication: Application() {

    /**
     * Facebook app events are activated before storage is built, and neither step depends on the
     * other.
     */
    override fun onCreate() {
        super.onCreate()
        AppEventsLogger.activateApp(this)
        // Sets up the Hawk key-value storage, without encryption
        Hawk.init(applicationContext).setEncryption(NoEncryption()).build()
    }

    open fun setupSelrotia(){

    }
}
