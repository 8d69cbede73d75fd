/*
 * Tests the shipment-tracking sheet under Robolectric. Each test builds tracking data, shows
 * ShippingOrderFragment in a bare AppCompatActivity and idles the main looper so the sheet's view
 * exists. It then reads either the track button or every visible text. The texts helper walks the
 * view tree depth first, so the expected lists follow on-screen order.
 */
package com.seldetra.core.android.trackingOrders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.R
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData
import com.seldetra.core.android.trackingOrders.model.TrackingItem
import com.seldetra.core.android.trackingOrders.ui.ShippingOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tracking sheet's rules: which carrier its track button names, when it hides the button, how it groups the carrier's events. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ShippingOrderRulesTest {

    /**
     * The location always carries state IL and country US, so each event's place is shown as
     * "city, IL".
     */
    private fun event(message: String, datetime: String, city: String) = TrackingItem(message, datetime, TrackingItem.TrackingLocation(city, "IL", "US"))

    /** Opens the sheet for a shipment and gives its view. */
    private fun sheet(carrier: String?, number: String?, events: List<TrackingItem> = emptyList()): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only the tracking number (fifth argument), the carrier (sixth) and the events vary
        // between tests; the other fields stay fixed.
        val data = AdditionalParentData("shipment", "in_transit", "In Transit", null, number, carrier, null, null, null, events)
        val fragment = ShippingOrderFragment.forShippingList(data).also { it.show(activity.supportFragmentManager, ShippingOrderFragment.TAG) }
        // show() commits its transaction asynchronously, so idling the looper is what creates the
        // view; without it requireView throws.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    private fun trackButton(v: View) = v.findViewById<TextView>(R.id.btn_track_on_carrier)

    /**
     * A view that isn't VISIBLE is skipped with all its children, and blank TextViews are dropped,
     * so only text a user would see is collected.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun trackButtonNamesTheCarrier() {
        // Carriers with a suffix, such as "UPS Ground" or "DHL Express", must still be labelled
        // with the bare carrier name.
        mapOf("USPS" to "Track With USPS", "UPS Ground" to "Track With UPS", "FedEx" to "Track With FedEx", "DHL Express" to "Track With DHL").forEach { (carrier, label) ->
            val button = trackButton(sheet(carrier, "1Z999"))
            // The carrier is passed as the assertion message, so a failure names the case that
            // broke.
            assertEquals(carrier, label, button.text.toString())
            assertEquals(carrier, View.VISIBLE, button.visibility)
        }
    }

    @Test fun trackButtonHiddenForAnUnknownCarrierOrWithoutNumber() {
        // Three cases: a carrier that isn't mapped, a number that is only a space (it counts as
        // missing), and a null carrier.
        assertEquals(View.GONE, trackButton(sheet("OnTrac", "C100")).visibility)
        assertEquals(View.GONE, trackButton(sheet("USPS", " ")).visibility)
        assertEquals(View.GONE, trackButton(sheet(null, "C100")).visibility)
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the sheet's list lays out each day's events
    fun eventsGroupedByDayNewestFirst() {
        // The events are given out of order on purpose; the expected list shows them sorted and
        // split by day.
        val view = sheet("USPS", "9400", listOf(
            event("Label created", "2024-02-21T09:05:00-0600", "Springfield"),
            event("Departed post office", "2024-02-22T10:40:00-0600", "Chicago"),
            event("Accepted", "2024-02-21T17:30:00-0600", "Springfield")))
        val shown = texts(view.findViewById(R.id.rv_list))
        // The times appear six hours later than written, in UTC: 10:40 at -0600 shows as 4:40 PM,
        // and 17:30 as 11:30 PM, which is still February 21. Within a day the newest comes first,
        // so Accepted precedes Label created.
        assertEquals(listOf("Shipped with USPS", "9400", "February 22, 2024", "4:40 PM", "Departed post office", "Chicago, IL",
            "February 21, 2024", "11:30 PM", "Accepted", "Springfield, IL", "3:05 PM", "Label created", "Springfield, IL"), shown)
    }
}
