/*
 * Parses a cart currency block with plain Moshi and checks that a whole-number rate and a
 * fractional one are both read as Double: 1 becomes 1.0 and 0.85 stays 0.85.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cart's currency block as the server sends it. */
class CurrencyRulesTest {
    @Test
    fun fractionalRatesAreRead() {
        val json = """{"base_currency_code":"USD","quote_currency_code":"EUR","store_to_base_rate":1,"base_to_quote_rate":0.85}"""
        val currency = Moshi.Builder().build().adapter(MagentoCurrencyDTO::class.java).fromJson(json)!!
        assertEquals(listOf(1.0, 0.85), listOf(currency.storeToBaseRate, currency.baseToQuoteRate))
    }
}
