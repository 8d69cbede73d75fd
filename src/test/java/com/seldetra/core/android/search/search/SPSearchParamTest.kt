package com.seldetra.core.android.search.search

import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.networks.searchspring.SPValue
import org.junit.Assert.assertEquals
import org.junit.Test

/** The search service's sort and facet query: built from the chosen sort and the active facet values. */
class SPSearchParamTest {
    private val red = SPValue(active = true, type = "value", value = "red")
    private val blue = SPValue(active = false, type = "value", value = "blue")
    private val price = SPValue(active = true, type = "range", low = "10", high = "50")
    private val facets = listOf(SPFacet(field = "color", values = listOf(red, blue)), SPFacet(field = "price", values = listOf(price)))

    @Test
    fun sortAndFiltersBecomeQueryArguments() {
        val args = SPSearchParam("shoe", SPOption(1, "asc", "price", "Price"), facets).filterSortingArgs
        assertEquals(listOf("asc"), args["sort.price"])
        assertEquals(listOf("red", "blue"), args["filter.color"])
        assertEquals(listOf("10"), args["filter.price.low"])
        assertEquals(listOf("50"), args["filter.price.high"])
    }

    @Test
    fun applyingKeepsActiveValuesAndTheActiveSort() {
        val param = SPSearchParam("shoe", null, null).onApplySortAndFilter(
            "boot", listOf(SPOption(0, "desc", "name", "Name"), SPOption(1, "asc", "price", "Price")), facets)
        assertEquals("boot", param.searchTerm)
        assertEquals("price", param.selectedSort?.field)
        assertEquals(listOf(listOf(red), listOf(price)), param.filters?.map { it.values })
        // Tapping an active value turns it off; its facet drops out once nothing in it is active
        assertEquals(listOf("price"), param.onApplyFilter(param.filters!![0], red).map { it.field })
    }
}
