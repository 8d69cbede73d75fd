package com.dalvomex.activity

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Firebase Messaging's device token, as Play services hand it out on a device (this host has no Play services): each run of
 * the app (each test, a fresh install) gets its own token.
 */
@Implements(className = "com.google.firebase.messaging.FirebaseMessaging", isInAndroidSdk = false)
class FirebaseMessagingShadow {
    @Implementation
    fun getToken(): Task<String> = if (offline) Tasks.forException(java.io.IOException("SERVICE_NOT_AVAILABLE")) else Tasks.forResult(deviceToken)

    companion object {
        /** The token that Firebase Messaging gives this installation. */
        @JvmStatic
        var deviceToken: String = newToken()
            private set

        /** Test-only switch: Play services can't be reached, so fetching the token fails. */
        @JvmStatic
        var offline: Boolean = false

        private fun newToken() = "device-" + UUID.randomUUID()

        @Resetter
        @JvmStatic
        fun reset() {
            deviceToken = newToken()
            offline = false
        }
    }
}
