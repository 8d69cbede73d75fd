/*
 * Runs the card flow against BackendStub over plain HTTP, with the Braintree card client
 * tokenizing card numbers. call() sends a request with an optional bearer token and JSON body,
 * then returns the status and body. The order test signs in for a token, creates a cart, adds an
 * item and sets shipping. It places the order with an empty nonce, then with a tokenized one. It
 * reads the order's tracking steps through Moshi before and after a cancel request.
 */
package com.seldetra.core.android.checkout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.card.CardClient
import com.braintreepayments.api.card.CardResult
import com.seldetra.core.android.trackingOrders.model.OrderTrackInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** Paying by card: the card client's nonce places the order; the order's tracking steps and its cancel request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardOrderTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, stopped in
     * stop().
     */
    private val backend = BackendStub.start()

    @After
    fun stop() = backend.stop()

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws when inputStream is read for an error status, so bodies of 400
        // and above come from errorStream.
        return c.responseCode to ((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText())
    }

    private fun tokenize(number: String): CardResult {
        var result: CardResult? = null
        // The result is read right after tokenize returns, so this needs the callback to have run
        // by then, or the !! below fails.
        CardClient(ApplicationProvider.getApplicationContext(), "client-token").tokenize(Card().apply { this.number = number }) { result = it }
        return result!!
    }

    @Test
    fun cardNumberBecomesNonceOrFailure() {
        assertEquals("tokencc_1111", (tokenize("4111 1111 1111 1111") as CardResult.Success).nonce.string)
        // A number differing only in its last digit fails, and so does a short one.
        assertTrue(tokenize("4111 1111 1111 1112") is CardResult.Failure)
        assertTrue(tokenize("4111") is CardResult.Failure)
    }

    @Test
    fun cardOrderNeedsNonceThenTracksAndCancelsOnce() {
        val token = JSONObject(call("POST", "V1/integration/customer/token", """{"username":"test@example.com","password":"Password123"}""").second).getString("token")
        call("POST", "V1/carts/mine", "{}", token)
        call("POST", "V1/carts/mine/items", """{"cartItem":{"sku":"DX-1001-9","qty":1}}""", token)
        val address = """{"firstname":"Test","lastname":"Shopper","street":["120 Main St"],"city":"Springfield","postcode":"62701","country_id":"US","telephone":"217-555-0199"}"""
        call("POST", "V1/extend/carts/mine/shipping-information", """{"addressInformation":{"shipping_address":$address,"shipping_method_code":"flatrate","shipping_carrier_code":"flatrate"}}""", token)
        fun order(nonce: String) = call("PUT", "V1/extend/carts/mine/order", """{"paymentMethod":{"method":"braintree","additional_data":{"payment_method_nonce":"$nonce"}}}""", token)

        // With an empty nonce the order is refused with 400, before any card is tokenized.
        assertEquals(400, order("").first)
        val nonce = (tokenize("4111111111111111") as CardResult.Success).nonce.string
        val placed = order(nonce)
        assertEquals(200, placed.first)
        val orderId = JSONObject(placed.second).getInt("entity_id")

        val steps = Moshi.Builder().build().adapter<List<OrderTrackInfo>>(Types.newParameterizedType(List::class.java, OrderTrackInfo::class.java))
        fun track() = steps.fromJson(call("GET", "V1/extend/track/mine/order/$orderId", token = token).second)!!.map { it.toTrackItem() }
        // A just-placed order has exactly one step, and it offers the cancel request.
        assertTrue(track().single().showCancelRequestBtn)
        assertEquals(200, call("GET", "V1/extend/orders/cancel_request/$orderId", token = token).first)
        // The cancel request adds a second step after the first.
        assertEquals(listOf("Order Placed", "Cancel Requested"), track().map { it.status })
        assertFalse(track().last().showCancelRequestBtn)
        // A second cancel request for the same order is refused.
        assertEquals(400, call("GET", "V1/extend/orders/cancel_request/$orderId", token = token).first)
    }
}
