/*
 * Starts Google sign-in through the Play Services Identity API. The class builds a sign-in request
 * for the server client id and asks the client for a PendingIntent. It then launches that intent
 * through the launcher supplied by the caller, so the sign-in outcome arrives in that launcher's
 * callback and not here. If the intent cannot be obtained, a long toast reports the failure.
 */
package com.seldetra.core.android.authentication

import android.app.PendingIntent
import android.content.IntentSender
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity

class MainAuthentication(
    val activity: BaseLoginActivity?,
    val googleServerClientId: String?,
    val loginResultHandler: ActivityResultLauncher<IntentSenderRequest>
) {
    fun signInGooglePlus() {
        // A null id is replaced with an empty string, so the builder always receives a non-null
        // value.
        val serverClientId = googleServerClientId ?: "";
        val request = GetSignInIntentRequest
            .builder()
            .setServerClientId(serverClientId)
            .build()

        val client =
            Identity.getSignInClient(activity!!)
        // Wraps the ready intent's IntentSender for the launcher. The trailing Unit makes the
        // lambda's return type match the success listener.
        val successListener =
            { pendingIntent: PendingIntent ->
                try {
                    loginResultHandler.launch(
                        IntentSenderRequest
                            .Builder(pendingIntent.intentSender)
                            .build()
                    )
                } catch (e: IntentSender.SendIntentException) {

                }
                Unit
            }
        client.getSignInIntent(request)
            .addOnSuccessListener(successListener)
            .addOnFailureListener {
                // Uses toString when the exception has no localized message.
                Toast.makeText(activity, it.localizedMessage ?: it.toString(), Toast.LENGTH_LONG).show()
            }
    }

    fun signOutGooglePlus() {
    }
}
