/*
 * Checks when the card form counts as valid, and the JSON of CartPutOrderParam as written by the
 * Moshi instance from NetworkModule, so field names are the ones the app sends. send() serializes
 * a param and parses it back into a JSONObject so single fields can be read.
 */
package com.seldetra.core.android.checkout

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.base_ui.interactor.CartPutOrderUseCase.CartPutOrderParam
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.common.di.NetworkModule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The payment rules the card order rests on: when the card form may be tokenized, and the order request the confirmation
 *  screen sends (CartPutOrderUseCase), written by the app's own JSON setup. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PaymentRequestTest {
    /**
     * The adapter comes from the app's own Moshi, so any adapters registered there apply.
     */
    private val json = NetworkModule.provideMoshi().adapter(CartPutOrderParam::class.java)

    private fun send(param: CartPutOrderParam) = JSONObject(json.toJson(param))

    @Test
    fun cardFormNeedsNumberExpiryAndCvv() {
        assertTrue(CardFormData("4111111111111111", "12", "30", "123").isValid())
        // A blank year fails just as a missing CVV does.
        assertFalse(CardFormData("4111111111111111", "12", " ", "123").isValid())
        assertFalse(CardFormData("4111111111111111", "12", "30", null).isValid())
    }

    @Test
    fun cardNonceIsSentAsPaymentNonceAndAsCheckoutTokenOnlyWhenTokensAreOn() {
        // In this order checkout_token is not written, and deviceInfo reads Android although no
        // device text is passed.
        val card = send(CartPutOrderParam.createOrderForParam("kount-1", "braintree", "tokencc_1111", 0, false, true, null, null, true))
        val data = card.getJSONObject("paymentMethod").getJSONObject("additional_data")
        assertEquals(listOf("kount-1", "Android", "braintree"), listOf(card.getString("kountSessionId"), card.getString("deviceInfo"), card.getJSONObject("paymentMethod").getString("method")))
        assertEquals("tokencc_1111", data.getString("payment_method_nonce"))
        assertTrue(data.getBoolean("is_active_payment_token_enabler"))
        assertFalse(data.has("checkout_token"))
        // With tokens on, the same nonce is also written as checkout_token, and the given device
        // text is sent as is.
        val tokens = send(CartPutOrderParam.createOrderForParam("kount-1", "braintree", "tokencc_1111", 0, true, false, "{}", "android", false))
        assertEquals("tokencc_1111", tokens.getJSONObject("paymentMethod").getJSONObject("additional_data").getString("checkout_token"))
        assertEquals("android", tokens.getString("deviceInfo"))
    }

    @Test
    fun freeOrderIsSentAsMethodFreeWithAnEmptyNonce() {
        val free = send(CartPutOrderParam.createOrderFree("kount-2", null, null, null))
        val method = free.getJSONObject("paymentMethod")
        assertEquals("free", method.getString("method"))
        // The free method still carries the nonce field, set to an empty string rather than left
        // out.
        assertEquals("", method.getJSONObject("additional_data").getString("payment_method_nonce"))
        assertFalse(method.getJSONObject("additional_data").has("checkout_token"))
        // No isPaypalAddress field is written for this order.
        assertFalse(free.has("isPaypalAddress"))
    }
}
