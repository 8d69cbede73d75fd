/*
 * Runs two store credit history DTOs through StoreCreditHistoryMapper and checks their display
 * texts. Action 3 reads "Used" and amounts get a dollar sign with two decimals. An item that has
 * only an unmapped action number gets a dash for each of its four texts.
 */
package com.seldetra.core.android.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.base_ui.mapper.StoreCreditHistoryMapper
import com.seldetra.core.android.networks.magento.model.StoreCreditHistoryItemDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class StoreCreditHistoryMapperTest {
    @Test
    fun formatsAmountsInDollarsWithTwoDecimalsAndDashForMissingValues() {
        val items = StoreCreditHistoryMapper().apply(listOf(
            StoreCreditHistoryItemDTO(action = 3, balanceDelta = -3.0, balanceAmount = 12.5, updatedAt = "2024-03-05 14:07:00"),
            StoreCreditHistoryItemDTO(action = 9),
        ))

        assertEquals("Used", items[0].actionText)
        // The minus sign follows the dollar sign: -3.0 becomes "$-3.00".
        assertEquals("$-3.00", items[0].balanceChangeText)
        assertEquals("$12.50", items[0].balanceText)
        // 14:07 becomes "02:07 PM", with the day and hour padded to two digits.
        assertEquals("March 05, 2024, 02:07 PM", items[0].dateText)
        assertEquals(listOf("-", "-", "-", "-"), items[1].let { listOf(it.actionText, it.balanceChangeText, it.balanceText, it.dateText) })
    }
}
