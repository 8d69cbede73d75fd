/*
 * Acts as an Android broadcast receiver whose onReceive only reads the delivered intent, its
 * string form and, when non-null, its action.
 */
package com.dalvomex.activity.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DalvomexKahunaIntentService : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent.toString()
        if (intent != null) {
            intent.action
        }
    }

    companion object {
        private val logTag: String? = "Shop Notification"
    }
}
