/*
 * Checks that LocationSuggestionAdapter binds a venue's address and event name into its row, and
 * passes that venue to its listener when the row's direction button is clicked.
 */
package com.seldetra.core.android.raffle.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.R
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class LocationSuggestionAdapterTest {
    @Test
    fun rowShowsVenueAndDirectionButtonHandsItToListener() {
        var opened: VenueLocation? = null
        // The listener only records the venue it receives, for the check at the end.
        val adapter = LocationSuggestionAdapter(object : LocationSuggestionListener {
            override fun actionOpenDirection(venueLocation: VenueLocation) { opened = venueLocation }
        })
        // Only the address "1 Main St" and the name "Pop-up" are read back from the row.
        val venue = VenueLocation("1 Main St", 1.0, 2.0, "Pop-up", null, 5.0)
        adapter.items = listOf(venue)
        // The row is inflated into a parent whose context carries the app theme.
        val parent = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals(1, adapter.itemCount)
        assertEquals("1 Main St", holder.itemView.findViewById<TextView>(R.id.address).text.toString())
        assertEquals("Pop-up", holder.itemView.findViewById<TextView>(R.id.event_name).text.toString())
        holder.itemView.findViewById<android.view.View>(R.id.btn_direction).performClick()
        // assertSame requires the listener to get the bound instance itself, not an equal copy.
        assertSame(venue, opened)
    }
}
