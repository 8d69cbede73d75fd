/*
 * Checks that the Selrotia SDK queues a sent event as a stored request. The SDK is started with a
 * configured endpoint and sent one event. The single record in RequestStore's SQLite store is then
 * read back for its endpoint and JSON body. A second test expects getInstance to throw before any
 * start.
 */
package com.selrotia.androidsdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelrotiaEventPostTest {
    @Test
    fun sentEventIsQueuedForTheEndpointSetting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = SelrotiaConfig()
        config.apiEndpoint = "http://127.0.0.1:8080/v2/"
        runCatching { Selrotia.getInstance().stop(app) } // the SDK is process-wide: an app started by another test may hold it
        try {
            Selrotia.start(app, "tracker-1", "app-1", config)
        } catch (ignored: Exception) { // no Play Services under Robolectric; the SDK is already running
        }
        try {
            Selrotia.getInstance().sendEvent(SelrotiaEvent("search").putField("search_term", "boots"))
            // single() fails if the store holds anything other than exactly this one record.
            val record = RequestStore(RequestStoreSQLiteHelper(app)).getAll().single()
            assertEquals("http://127.0.0.1:8080/v2/events", record.requestEndpoint)
            val event = JSONObject(record.requestJson)
            assertEquals("search", event.getString("type"))
            val data = event.getJSONObject("data")
            assertEquals("boots", data.getString("search_term"))
            // app_id and platform are added to data alongside the event's own search_term field.
            assertEquals("app-1", data.getString("app_id"))
            assertEquals("android", data.getString("platform"))
        } finally {
            // Stopping in finally leaves the process-wide SDK stopped for later tests, even when
            // an assertion fails.
            Selrotia.getInstance().stop(app)
        }
    }

    @Test(expected = SelrotiaException::class)
    fun getInstanceBeforeStartFails() {
        // This passes only while no instance is running; the first test's finally stops the SDK it
        // started.
        Selrotia.getInstance()
    }
}
