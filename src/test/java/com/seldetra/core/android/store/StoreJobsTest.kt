package com.seldetra.core.android.store

import com.dalvomex.activity.AppTest
import com.seldetra.core.android.utils.UserStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Store jobs a Dalvomex user reaches: a store's details from a store link; make it "my store". */
class StoreJobsTest : AppTest() {
    @Test
    fun storeLinkShowsTheStoreAndPickStoreMakesItMyStore() {
        launch("https://link.shop.example/s?link_type=storelocator&action=detail&storeCode=101").onActivity { a ->
            val shown = windows(a).flatMap(::texts)
            assertTrue(shown.containsAll(listOf("Downtown", "120 Main St, Springfield, IL, 62701, 217-555-0101", "10:00 - 20:00")))
            a.tap("Pick Store")
            assertEquals("101", UserStore.getMyStoreCode())
            assertTrue(windows(a).flatMap(::texts).contains("My Store"))
        }
    }
}
