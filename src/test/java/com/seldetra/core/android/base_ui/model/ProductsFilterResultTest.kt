/*
 * Runs as a plain JUnit test with no Android runner. It builds ProductsFilterResult values and
 * reads the flat searchCriteria map that toQueryMap makes for the category list request.
 */
package com.seldetra.core.android.base_ui.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** The category product list's query: paging, sort (position by default) and one filter group per category. */
class ProductsFilterResultTest {
    @Test
    fun defaultSortIsPositionAscending() {
        // The first and third arguments come back as the current page, "2", and the catalog id,
        // "5".
        val map = ProductsFilterResult().toQueryMap(2, 20, "5")
        assertEquals("2", map["searchCriteria[currentPage]"])
        assertEquals("5", map["catalogId"])
        assertEquals("position", map["searchCriteria[sortOrders][0][field]"])
        assertEquals("ASC", map["searchCriteria[sortOrders][0][direction]"])
    }

    @Test
    fun sortAndDeepLinkFiltersBecomeFilterGroups() {
        val filter = ProductsFilterResult(sortField = "price").apply {
            sortDirection = "DESC"
            // A value like black_white stays one value in one filter group. The first added option
            // lands in group 1 and the next in group 2.
            addFilterOptionsWithSplit("color", "black_white", true)
            addFilterOptionsWithSplit("brand", "Korvani", true)
        }
        val map = filter.toQueryMap(1, 20, "5")
        assertEquals("price", map["searchCriteria[sortOrders][0][field]"])
        assertEquals("DESC", map["searchCriteria[sortOrders][0][direction]"])
        assertEquals("color", map["searchCriteria[filter_groups][1][filters][0][field]"])
        assertEquals("black_white", map["searchCriteria[filter_groups][1][filters][0][value]"])
        assertEquals("Korvani", map["searchCriteria[filter_groups][2][filters][0][value]"])
        // Deep-link options are not counted as the user's own filters
        assertEquals(0, filter.filterCount)
    }
}
