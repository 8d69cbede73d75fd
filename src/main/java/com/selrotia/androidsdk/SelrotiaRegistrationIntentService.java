/*
 * Runs token registration either as an intent service job or through the direct static call. Both
 * ask Firebase Messaging for the token asynchronously, and only on success store it in Selrotia's
 * preferences and then send the add-token event.
 */
package com.selrotia.androidsdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

/** Fetches the FCM token and hands it to Selrotia, which stores it and sends the add-token event. */
public class SelrotiaRegistrationIntentService extends IntentService {
    public SelrotiaRegistrationIntentService() {
        super("SelrotiaRegistrationIntentService");
    }

    public static void handleTokenRegistration(Context context) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            // A SelrotiaException from any of these calls skips the remaining steps and is dropped
            // without logging.
            try {
                Selrotia selrotia = Selrotia.getInstance();
                selrotia.getPreferences().setRegisteredToken(token);
                selrotia.sendAddTokenEvent(token);
            } catch (SelrotiaException ignored) {
            }
        });
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleTokenRegistration(this);
    }
}
