/*
 * Turns saved push messages into inbox entries with InAppMessageModel.fromSavedMessage and orders
 * them with sortSavedMessages. The test covers message type, expiry, viewed state, priority and
 * sort order.
 */
package com.seldetra.core.android.profile.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.orhanobut.hawk.Hawk
import com.seldetra.core.android.notifications.model.NotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class InAppMessageModelTest {
    @Test
    fun storedPushBecomesInboxEntry() {
        Hawk.init(ApplicationProvider.getApplicationContext()).build()
        // The "WIN" message has a save date but no expiration date, and the test expects it not to
        // be expired.
        val now = System.currentTimeMillis()
        val win = InAppMessageModel.fromSavedMessage(NotificationMessage(title = "You won", bodyText = "Pick up",
            saveDate = now, type = "WIN", isFromImage = "true", raffleId = "7", userEmail = "a@b.c"))
        assertEquals("You won", win.title)
        assertEquals("Pick up", win.messageBody)
        // The "WIN" type maps to RAFFLE, and the "true" string for isFromImage becomes a boolean.
        assertEquals(NotificationType.RAFFLE, win.notificationType)
        assertTrue(win.isFromImage)
        assertFalse(win.isExpired)
        assertTrue(win.isNotViewedMessage)
        // The user id comes from the message's userEmail.
        assertEquals("a@b.c", win.userId)

        // Saved 10 s ago with an expiry 1 s in the past, so it counts as expired. Type "promo"
        // maps to the usual notification type.
        val old = InAppMessageModel.fromSavedMessage(NotificationMessage(title = "Sale", saveDate = now - 10_000,
            expirationDate = now - 1_000, type = "promo"))
        assertEquals(NotificationType.USUAL_NOTIFICATION, old.notificationType)
        assertTrue(old.isExpired)
        assertEquals(-1, old.priority)
        // Given in the order old, win, the sort returns win first.
        assertEquals(listOf(win, old), InAppMessageModel.sortSavedMessages(listOf(old, win)))
    }
}
