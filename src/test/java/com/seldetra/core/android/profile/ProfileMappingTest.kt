/*
 * Parses shop-API customer JSON with a Moshi adapter into MagentoUserDTO, maps it through
 * MagentoUserMapper and checks the profile fields the account screens show. One test covers
 * balance formatting and address mapping; the other checks the defaults used when fields are
 * missing or malformed.
 */
package com.seldetra.core.android.profile

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The profile the account screens show, as read from the shop API's customer JSON by the app's adapter and mapper. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileMappingTest {
    /**
     * Parsing must yield a DTO (the !! fails the test on null) before the mapper turns it into the
     * profile.
     */
    private fun user(json: String) = MagentoUserMapper().apply(Moshi.Builder().build().adapter(MagentoUserDTO::class.java).fromJson(json)!!)

    @Test fun profileWithBalancesAndAddresses() {
        val u = user("""{"id": 7, "email": "a@b.c", "firstname": "Mia", "store_credit": 3.456, "reward_points_balance": 12.5, "sunbit_status": "ENABLED",
            "custom_fields": "{\"is_reward_tester\": true}", "addresses": [
            {"id": 1, "region": {"region_code": "TX", "region": "Texas", "region_id": 57}, "region_id": 58, "street": ["8 Oak Ave", "Apt 4"]},
            {"id": 2, "region": {}, "street": ["a", "b", "c"]}]}""")
        // 3.456 store credit becomes "3.46" and 12.5 points become "13". "ENABLED" turns Sunbit
        // on, the JSON string in custom_fields is parsed to isRewardsTester true, and a missing
        // last name becomes "".
        assertEquals(listOf("7", "a@b.c", "Mia", "", "3.46", "13", true, true), listOf(u.id, u.email, u.firstName, u.lastName, u.storeCreditText, u.rewardPointBalanceText, u.sunbitEnabled, u.customFields?.isRewardsTester))
        // Destructuring needs at least two mapped addresses; the JSON gives exactly two.
        val (first, second) = u.addresses!!
        // The expected region id is 58 from the address itself, not 57 from the nested region, and
        // it is a Long.
        assertEquals(listOf<Any?>("8 Oak Ave", "Apt 4", "TX", 58L), listOf(first.addressLine1, first.addressLine2, first.regionCode, first.regionId)) // the top-level region id wins
        assertEquals(listOf(null, null), listOf(second.addressLine1, second.addressLine2)) // only one or two street lines are taken
    }

    @Test fun missingOrMalformedFieldsGetDefaults() {
        // Without an id, the id becomes "-1" and balances default to 0.0. "pending" is not
        // "ENABLED", addresses default to an empty list rather than null, and custom_fields that
        // is not JSON maps to null.
        val u = user("""{"sunbit_status": "pending", "custom_fields": "not json"}""")
        assertEquals(listOf<Any?>("-1", "", 0.0, 0.0, 0.0, false, emptyList<Any>()), listOf(u.id, u.email, u.storeCredit, u.rewardPointBalance, u.rewardCurrencyAmount, u.sunbitEnabled, u.addresses))
        assertNull(u.customFields)
    }
}
