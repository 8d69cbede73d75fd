/*
 * Checks UserStore's sign-in round trip on Hawk storage. There is no user at first and a user once
 * a token is set. The token reads back with a "Bearer " prefix, and the user is gone after a
 * reset.
 */
package com.seldetra.core.android.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UserStoreTest {
    @Test
    fun userTokenIsKeptAndReturned() {
        // BaseApplication.onCreate builds Hawk so (its Facebook activateApp needs an initialised SDK)
        Hawk.init(ApplicationProvider.getApplicationContext()).build()
        // Robolectric gives each test a fresh application, so the storage starts without a token.
        assertFalse(UserStore.checkUser())
        UserStore.setUserToken("tok-123")
        assertTrue(UserStore.checkUser())
        // The stored "tok-123" is returned as "Bearer tok-123".
        assertEquals("Bearer tok-123", UserStore.getUserToken())
        UserStore.resetUser()
        assertFalse(UserStore.checkUser())
    }
}
