/*
 * Parses a cart-totals JSON with the app's own Moshi from NetworkModule, maps it, and checks which
 * total segment fills which value. Each test supplies only the segment list; grand total and items
 * stay fixed.
 */
package com.seldetra.core.android.base_ui.mapper

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The cart totals mapper: the total segments that fill the checkout's gift card, store credit, coupon and reward values. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CartTotalMapperTest {
    /**
     * The segments string is pasted into the JSON as is, so it must be a valid JSON array. The !!
     * makes a null parse fail the test.
     */
    private fun map(segments: String) = CartTotalMapper().apply(NetworkModule.provideMoshi().adapter(MagentoCartTotalsDTO::class.java)
        .fromJson("""{"grand_total": 66.35, "items": [], "total_segments": $segments}""")!!)

    @Test
    fun segmentsGiveGiftCardsStoreCreditCouponAndRewardByCodeInAnyCase() {
        // The gift card code is mixed case here and lower case in the next test, and both fill the
        // gift card value. Its card list is itself a JSON string, and the c and a fields come out
        // as each card's code and amount.
        val total = map("""[{"code": "GiftCardAccount", "value": 50.0, "extension_attributes": {"gift_cards": "[{\"i\": \"1\", \"c\": \"GC-1\", \"a\": \"50.0\", \"ba\": \"50.0\"}]"}},
            {"code": "customerbalance", "value": 20.0}, {"code": "discount", "value": -12.0}, {"code": "reward", "title": "350 points", "value": -3.5}]""")
        assertEquals(50.0, total.getGiftCardsValue())
        assertEquals(listOf("GC-1" to "50.0"), total.giftCards!!.map { it.code to it.amount })
        assertEquals(20.0, total.getCustomerBalance())
        assertEquals(-12.0, total.couponCodeValue)
        assertEquals(-3.5 to "350 points", total.getRewardPointValue() to total.rewardPointsTitle)
    }

    @Test
    fun unreadableCardListKeepsTheValueAndIncompleteSegmentsAreSkipped() {
        val total = map("""[{"code": "giftcardaccount", "value": 10.0, "extension_attributes": {"gift_cards": "no list"}},
            {"code": "customerbalance"}, {"code": "reward", "value": -3.5}, {"value": 5.0}]""")
        assertEquals(10.0, total.getGiftCardsValue())
        assertTrue(total.giftCards!!.isEmpty())
        assertEquals(0.0, total.getCustomerBalance()) // no value: none applied
        // The reward segment's -3.5 is dropped along with the title.
        assertEquals(0.0 to "", total.getRewardPointValue() to total.rewardPointsTitle) // no title: no reward
    }
}
