package com.selrotia.androidsdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelrotiaEventPostTest {
    @Test
    fun sentEventIsPostedToTheEndpointSetting() {
        val posts = LinkedBlockingQueue<Pair<String?, String>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v2/events") { ex ->
            posts.add(ex.requestHeaders.getFirst("Selrotia-Tracker-Id") to ex.requestBody.readBytes().decodeToString())
            val body = "[]".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = SelrotiaConfig()
        config.apiEndpoint = "http://127.0.0.1:${server.address.port}/v2/"
        config.flushIntervalSeconds = 1
        try {
            Selrotia.start(app, "tracker-1", "app-1", config)
        } catch (ignored: Exception) { // no Play Services under Robolectric; the SDK is already running
        }
        try {
            Selrotia.getInstance().sendEvent(SelrotiaEvent("search").putField("search_term", "boots"))
            var post: Pair<String?, String>? = null
            val end = System.currentTimeMillis() + 30_000
            while (post == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                post = posts.poll(100, TimeUnit.MILLISECONDS)
            }
            assertEquals("tracker-1", post!!.first)
            val event = JSONArray(post.second).getJSONObject(0)
            assertEquals("search", event.getString("type"))
            val data = event.getJSONObject("data")
            assertEquals("boots", data.getString("search_term"))
            assertEquals("app-1", data.getString("app_id"))
            assertEquals("android", data.getString("platform"))
        } finally {
            Selrotia.getInstance().stop(app)
            server.stop(0)
        }
    }

    @Test(expected = SelrotiaException::class)
    fun getInstanceBeforeStartFails() {
        Selrotia.getInstance()
    }
}
