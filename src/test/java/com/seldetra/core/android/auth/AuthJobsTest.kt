package com.seldetra.core.android.auth

import com.dalvomex.activity.AppTest
import com.dalvomex.activity.FirebaseMessagingShadow
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment
import com.seldetra.core.android.utils.UserStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Auth jobs: the Account tab's login activity — sign in, create an account, reset the password. */
class AuthJobsTest : AppTest() {

    @Test fun signInWithEmailAndPassword() {
        signIn().onActivity {
            assertTrue(UserStore.checkUser())
            it.account() // signed in, the Account tab opens the account hub instead of the login activity
            assertTrue(it.supportFragmentManager.findFragmentByTag("tg_account_main_list") is AccountMainListFragment)
        }
    }

    @Test fun nextStartSignedInSubscribesThePushTokenAndSignOutUnsubscribesIt() {
        // The sign-in has to be done before this launch, because the subscription is checked on a
        // start that finds the user already signed in.
        signIn()
        launch().onActivity { // the app's next start, signed in
            val subscription = backend.pushSubscription("robolectric")!! // the device's ANDROID_ID
            // FirebaseMessagingShadow gives each test a fresh token, so a match shows the token
            // came from this run's Firebase call.
            assertEquals(FirebaseMessagingShadow.deviceToken, subscription["token"].asString)
            assertEquals("android", subscription["type"].asString)
            it.account(); it.tap("Sign Out")
        }
        // Checked after the scenario block, once the sign-out tapped inside it has run.
        assertNull(backend.pushSubscription("robolectric"))
    }

    @Test fun wrongPasswordShowsTheBackendsMessage() {
        openLogin(launch()).second.onActivity {
            it.type("Email", "test@example.com"); it.type("Password", "nope"); it.tap("Sign In")
            it.assertShows("The account sign-in was incorrect")
        }
        assertFalse(UserStore.checkUser())
    }

    @Test fun createAnAccount() {
        openLogin(launch()).second.onActivity {
            it.tap("Create Account")
            listOf("First Name" to "Ann", "Last Name" to "Lee", "Email" to "ann@example.com", "Confirm Email" to "ann@example.com",
                "Password" to "Secret123", "Confirm password" to "Secret123").forEach { (l, v) -> it.type(l, v) }
            it.tap("Create an account")
        }
        assertTrue(UserStore.checkUser())
        // The new account becomes the signed-in user, under the email typed into the form.
        assertEquals("ann@example.com", UserStore.getUserEmail())
    }

    @Test fun resetThePassword() {
        openLogin(launch()).second.onActivity {
            it.tap("Forgot Password?"); it.type("Email", "test@example.com"); it.tap("Reset Password")
            it.assertShows("Password reset")
        }
    }

    @Test fun resetForAnUnknownEmailShowsTheBackendsMessage() {
        openLogin(launch()).second.onActivity {
            it.tap("Forgot Password?"); it.type("Email", "nobody@example.com"); it.tap("Reset Password")
            it.assertShows("No such entity with email")
        }
    }
}
