/*
 * Pins the JSON shape of the loyalty card requests and of the validate answer, using a Moshi with
 * no custom adapters. The snake_case keys therefore come from the model classes themselves.
 */
package com.seldetra.core.android.loyalty

import com.seldetra.core.android.common.network.model.profile.CustomerRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyCustomerRegisterRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** What the loyalty card calls send and read (V1/extend/loyalty/customer/validate, V1/extend/loyalty/customers). */
class LoyaltyJsonTest {
    /**
     * A bare builder: any key renaming seen in these tests comes from the models, not from an
     * adapter registered here.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun requestsCarryTheCardIdsUnderTheServersNames() {
        assertEquals(
            """{"sunbit_id":"sb-1","loyalty_number":"12345678","email":"ann@example.com"}""",
            moshi.adapter(SeldetraLoyaltyValidateRequest::class.java).toJson(SeldetraLoyaltyValidateRequest("sb-1", "12345678", "ann@example.com"))
        )
        // The third argument is null and absent from the expected JSON. By default Moshi leaves
        // null fields out when writing, and that keeps this field off the wire.
        val register = SeldetraLoyaltyCustomerRegisterRequest(CustomerRequest("ann@example.com", "Ann", "Lee"), "secret123", null, "12345678")
        assertEquals(
            """{"customer":{"email":"ann@example.com","firstname":"Ann","lastname":"Lee"},"password":"secret123","loyalty_number":"12345678"}""",
            moshi.adapter(SeldetraLoyaltyCustomerRegisterRequest::class.java).toJson(register)
        )
    }

    @Test
    fun validateAnswerKeepsWhatTheOnboardingRoutesOn() {
        // The unknown key extra is skipped rather than failing the parse. first_name and last_name
        // are read into camel-case fields.
        val answer = moshi.adapter(SeldetraLoyaltyValidateResponse::class.java)
            .fromJson("""{"status":"new","first_name":"Card","last_name":"Holder","email":"ann@example.com","extra":1}""")!!
        assertEquals("new", answer.status)
        assertEquals("Card", answer.firstName)
        assertEquals("Holder", answer.lastName)
        // An empty object still parses, and message stays null when the server sends none.
        assertNull(moshi.adapter(SeldetraLoyaltyValidateResponse::class.java).fromJson("{}")!!.message)
    }
}
