/*
 * Exercises the signed-in order flows: the list, an order's detail, a cancel request, shipment
 * tracking and a store receipt. Each is reached through the Account tab's Orders entry or, for the
 * store receipt, through the navigation helper. Checks read the shown texts. Where the app writes
 * back, they also read the order the backend now holds. Helpers open the orders list, look up a
 * stored order by number and read texts across every window.
 */
package com.seldetra.core.android.order

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.dalvomex.activity.AppTest
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Orders, tracking and receipts, signed in, from the Account tab's "Orders". */
class OrdersJobsTest : AppTest() {

    /**
     * Opens the Account tab and taps Orders. The list, detail, cancel and tracking tests start
     * from here after signing in.
     */
    private fun DalvomexMainActivity.orders() { account(); tap("Orders") }

    /** The shopper's order as the stand-in now holds it. */
    private fun storedOrder(number: String) = backend.orders().first { it["increment_id"].asString == number }

    /** The texts of every window of the activity (the tracking sheet is a dialog). */
    private fun DalvomexMainActivity.allTexts() = windows(this).flatMap { texts(it) }

    @Test fun ordersListShowsTheShoppersOrders() {
        signIn().onActivity {
            it.orders()
            // Both orders must be listed, each with its number and total; the first also shows its
            // date and status.
            listOf("Order# 000000061", "Total: $93.54", "February 20, 2024", "Shipped", "Order# 000000064", "Total: $56.10").forEach { t -> it.assertShows(t) }
        }
    }

    @Test fun orderDetailShowsItsItemsAndTotal() {
        signIn().onActivity {
            it.orders(); it.tap("Order# 000000061")
            // scrollTo brings each text into the order list before it is checked, because a
            // RecyclerView lays out only the rows in view.
            listOf("ORDER #000000061", "Summary", "Court Classic Low", "Size: 10", "$93.54").forEach { t -> it.scrollTo(R.id.rv_order, t); it.assertShows(t) }
            val shown = texts(it.window.decorView)
            // The total is the text that follows the Total label in on-screen order, so the same
            // price shown elsewhere does not satisfy this check.
            assertEquals(shown.toString(), "$93.54", shown[shown.indexOf("Total") + 1])
        }
    }

    @Test fun cancelRequestShowsInTheTracking() {
        signIn().onActivity {
            it.orders(); it.tap("Order# 000000064")
            it.tap("Request cancel"); it.tap("Submit")
            it.assertShows("Cancel Requested") // the tracking read again from the stand-in
        }
        // This runs after onActivity returns. The backend must now hold the order as
        // cancel_requested, not just show that status.
        assertEquals("cancel_requested", storedOrder("000000064")["status"].asString)
    }

    @Test fun shipmentTrackingOpensTheCarriersSite() {
        signIn().onActivity {
            it.orders(); it.tap("Order# 000000061")
            it.assertShows("Shipped with USPS"); it.assertShows("Tracking #9400111899223344556677")
            fun detailButton(v: View): View? = if (v.id == R.id.btn_shipping_detail && v.visibility == View.VISIBLE) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { n -> detailButton(g.getChildAt(n)) } }
            // detailButton searches depth first for the first visible shipping-detail button under
            // the order list. The !! fails the test if none is shown.
            detailButton(it.findViewById(R.id.rv_order))!!.performClick(); settle()
            val sheet = it.allTexts()
            listOf("Estimated Delivery Date: Monday, February 26", "Departed post office", "Chicago, IL", "Shipping label created").forEach { t -> assertTrue(sheet.toString(), t in sheet) }
            it.tap("Track With USPS")
            // The carrier link starts an ACTION_VIEW intent, which Robolectric records instead of
            // opening a browser.
            val browser = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            // Only the prefix is checked, with the tracking number passed as tLabels; anything
            // after it may vary.
            assertTrue(browser.data.toString(), browser.data.toString().startsWith("https://tools.usps.com/go/TrackConfirmAction?tLabels=9400111899223344556677"))
        }
    }

    /** The Dalvomex orders screen shows no store-purchase tab (only the "Seldetra" app does), so the store order is opened as that tab opens it. */
    @Test fun storeReceiptShownAndShared() {
        signIn().onActivity {
            // navigation.openOrderStoreDetail opens store order 318 directly, and its number is
            // shown as 101-000318.
            it.navigation.openOrderStoreDetail(it, "318"); settle()
            listOf("ORDER #101-000318", "Fleece Hoodie", "Total: $65.00", "$69.55").forEach { t -> it.assertShows(t) }
            it.tap("Receipt Details")
            // Share must hand the receipt to a chooser as an image stream, not as text.
            it.tap("Share"); settle()
            val chooser = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            // The stream must be a MediaStore URI under external images, so the receipt image is
            // saved to shared storage before it is sent.
            assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().startsWith("content://media/external/images/media"))
        }
    }
}
