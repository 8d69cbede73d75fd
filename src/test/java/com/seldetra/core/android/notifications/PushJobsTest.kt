/*
 * Drives the push and events flows through the whole app under Robolectric. Messages are handed
 * straight to the Firebase messaging service's onMessageReceived. The main activity is then
 * launched and the home toolbar's notifications item is opened to find them in the in-app message
 * list. Other tests check the posted system notification and where its tap leads, a drawing-win
 * push built from the backend's own record, and product-view events reaching the backend,
 * including after a rate-limited first attempt.
 */
package com.seldetra.core.android.notifications

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvomex.activity.AppTest
import com.dalvomex.activity.TestApp
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.dalvomex.activity.services.DalvomexFirebaseNotificationService
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.core.android.raffle.raffleWinConfirmDialog.RaffleWinConfirmationFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push, in-app messages and events SDK jobs. */
class PushJobsTest : AppTest() {
    @Test
    fun pushedMessageIsListedUnderTheHomePagesNotificationsAndOpensItsLink() {
        // A data message with title, message and deepLink. google.sent_time is now, unlike the
        // six-day-old message in the archive test.
        Robolectric.setupService(DalvomexFirebaseNotificationService::class.java).onMessageReceived(
            RemoteMessage.Builder("shop@fcm.googleapis.com").setData(mapOf("title" to "Spring sale", "message" to "20% off sneakers", "deepLink" to "https://link.shop.example/p?link_type=product&sku=DX-1001",
                "google.sent_time" to System.currentTimeMillis().toString())).build()
        )
        launch().onActivity { a ->
            fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
            // all() walks the view tree depth first, yielding each view before its descendants, so
            // first() finds the outermost Toolbar in layout order.
            val toolbar = a.window.decorView.all().filterIsInstance<Toolbar>().first()
            toolbar.menu.performIdentifierAction(R.id.action_notification, 0) // the home toolbar's "Notifications" item
            // settle runs after each action so that its effects are visible before the fragment
            // manager or the texts are inspected.
            settle()
            assertTrue(a.supportFragmentManager.fragments.any { it is BaseMyAccountInAppMessagesFragment })
            assertTrue(texts(a.window.decorView).containsAll(listOf("Spring sale", "20% off sneakers")))
            a.tap("Spring sale") // follows the message's link
            // Following the link opens the product page, tagged tag_product_detail followed by the
            // sku from the deep link's query.
            assertTrue(a.supportFragmentManager.findFragmentByTag("tag_product_detailDX-1001") != null)
        }
    }

    @Test
    fun notificationOnlyPushIsListedUnderTheHomePagesNotifications() {
        // A raw Bundle is used because RemoteMessage.Builder has no setter for a notification
        // title or body. Note that sent_time is put as a Long here, while the data tests pass it
        // as a String.
        Robolectric.setupService(DalvomexFirebaseNotificationService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Store event"); putString("gcm.n.body", "Doors open at 9") // a notification message, no data
            putLong("google.sent_time", System.currentTimeMillis())
        }))
        launch().onActivity { a ->
            fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
            a.window.decorView.all().filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_notification, 0)
            settle()
            // The notification part's title and body are listed just as a data message's title and
            // message are.
            assertTrue(texts(a.window.decorView).containsAll(listOf("Store event", "Doors open at 9")))
        }
    }

    @Test
    fun weekOldMessageIsListedUnderArchive() {
        // sent_time is six days back: 6 × 24 × 60 × 60 = 518,400 as an Int, times 1000L gives
        // 518,400,000 ms as a Long.
        Robolectric.setupService(DalvomexFirebaseNotificationService::class.java).onMessageReceived(
            RemoteMessage.Builder("shop@fcm.googleapis.com").setData(mapOf("title" to "Last week's sale", "message" to "Sneakers on sale",
                "google.sent_time" to (System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000L).toString())).build()
        )
        launch().onActivity { a ->
            fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
            a.window.decorView.all().filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_notification, 0)
            settle()
            // the ARCHIVE segment's pick, as the NEWEST/ARCHIVE switch hands it on
            a.supportFragmentManager.fragments.filterIsInstance<BaseMyAccountInAppMessagesFragment>().single().notificationsViewModel.setSelectedType("ARCHIVE")
            settle()
            // The shown texts double as the failure message, so a miss prints everything that is
            // on screen.
            assertTrue(texts(a.window.decorView).toString(), texts(a.window.decorView).contains("Last week's sale"))
        }
    }

    @Test
    fun imagePushPostsANotificationThatOpensItsProduct() {
        Robolectric.setupService(DalvomexFirebaseNotificationService::class.java).onMessageReceived(
            RemoteMessage.Builder("shop@fcm.googleapis.com").setData(mapOf("title" to "New in", "message" to "Cropped Windbreaker", "image" to backend.baseUrl() + "push/DX-1009.png",
                "deepLink" to "https://link.shop.example/p?link_type=product&sku=DX-1009", "google.sent_time" to System.currentTimeMillis().toString())).build()
        )
        // Posted notifications are read through Robolectric's shadow of the real
        // NotificationManager.
        val manager = ApplicationProvider.getApplicationContext<TestApp>().getSystemService(NotificationManager::class.java)
        // posted once the image pipeline has answered (the stand-in serves no such image: it posts without its picture)
        repeat(10) { if (shadowOf(manager).allNotifications.isEmpty()) settle(500) }
        // The loop above checks up to ten times and settles 500 ms between checks, so it waits
        // about five seconds at most. single() then requires exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertNotNull(manager.getNotificationChannel(notification.channelId)) // Android 8+ drops a notification on a channel never created
        // send() fires the notification's PendingIntent. The shadow application records the
        // activity it would start, and that intent is launched for real below.
        notification.contentIntent.send() // the user taps it
        // use closes the scenario when the block ends.
        ActivityScenario.launch<DalvomexMainActivity>(shadowOf(ApplicationProvider.getApplicationContext<TestApp>()).nextStartedActivity).use {
            settle()
            it.onActivity { a -> assertTrue(a.supportFragmentManager.findFragmentByTag("tag_product_detailDX-1009") != null) }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the product page's size row is laid out
    fun drawingWinPushOpensTheWinDialogAndItsConfirmationReachesTheBackend() {
        signIn()
        launch("https://link.shop.example/product?link_type=product&sku=DX-1003").onActivity { a ->
            a.tap("9"); a.tap("Join Draw") // requests the drawing's product in size 9
            // The backend's push for the DRAW-TRAIL drawing is taken as a map of strings. Exactly
            // one must exist, and it must be of type win.
            val push = backend.draw("DRAW-TRAIL").single()
            assertEquals("win", push["type"])
            // The backend's payload is delivered unchanged, so the app reads the same keys that
            // the server would send.
            Robolectric.setupService(DalvomexFirebaseNotificationService::class.java).onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com").setData(push).build())
            settle()
            // The cast fails the test if no fragment is found under
            // RaffleWinConfirmationFragment.TAG or if it has another type.
            val dialog = a.supportFragmentManager.findFragmentByTag(RaffleWinConfirmationFragment.TAG) as RaffleWinConfirmationFragment
            assertTrue(texts(dialog.requireView()).contains("You won the Trail Pacer in size 9. Confirm to buy it."))
            // The button id comes from the core module's R, not the app's.
            dialog.requireView().findViewById<View>(com.seldetra.core.android.R.id.btn_ok).performClick()
            settle()
            // The entry is picked by matching its id with the push's raffleId, so the confirmation
            // must update that same entry's status.
            assertEquals("win_confirmed", backend.drawingEntries().single { it["id"].asString == push["raffleId"] }["status"].asString)
        }
    }

    @Test
    fun viewedProductIsPostedToTheEventsEndpoint() {
        // The product deep link opens the product page. That view must produce an event naming the
        // sku.
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001")
        // eventArrives tests each event's string form. The dumped events serve as the failure
        // message.
        assertTrue(backend.events().toString(), eventArrives { it.contains("DX-1001") })
    }

    @Test
    fun viewedProductIsPostedAgainAfterTheEventsEndpointsRateLimit() {
        // Events the backend already holds are remembered as strings, so only an event sent after
        // this point can pass.
        val earlier = backend.events().map { it.toString() }.toSet()
        // failNext makes the next request to the events path fail with 429. The view event must
        // still arrive on a later attempt.
        backend.failNext("selrotia/events", 429) // the first batch gets 429, as the rate limit answers
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001")
        // it !in earlier excludes any event that was already held before this launch.
        assertTrue(backend.events().toString(), eventArrives { it !in earlier && it.contains("DX-1001") })
    }
}
