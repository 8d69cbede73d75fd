/*
 * Wraps Google sign-in as an activity-result contract. The fitness options passed in are attached
 * to the default sign-in options, and the sign-in client's intent is launched with them. The
 * result is reduced to whether the activity ended with RESULT_OK.
 */
package com.seldetra.core.android.common.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.FitnessOptions

class GoogleSignInFitnessContract : ActivityResultContract<FitnessOptions, Boolean>() {
    override fun createIntent(context: Context, input: FitnessOptions): Intent {
        // Starts from DEFAULT_SIGN_IN and adds the fitness options as an extension, so the same
        // sign-in also requests what those options describe.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .addExtension(input)
            .build()
        return GoogleSignIn.getClient(context, signInOptions).signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The intent is ignored, so this only reports whether sign-in finished, not which account
        // was chosen.
        return resultCode == Activity.RESULT_OK
    }
}
