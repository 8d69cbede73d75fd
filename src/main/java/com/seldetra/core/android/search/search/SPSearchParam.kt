/*
 * Holds the search term, the chosen sort and the selected facet values, and turns them into query
 * arguments for the search request. Every filter operation leaves this instance unchanged and
 * returns a new facet list. Each such list keeps only the facet values that should stay selected,
 * and any facet left with no values is dropped from it. onApplySortAndFilter builds a whole new
 * param from server-provided sort options and facets by keeping the active entries. The
 * store-availability and fast-shipping helpers treat those two facets specially when building the
 * new list.
 */
package com.seldetra.core.android.search.search

import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.networks.searchspring.SPValue

data class SPSearchParam(
    val searchTerm: String?,
    val selectedSort: SPOption?,
    val filters: List<SPFacet>?
) {

    /**
     * Builds the map again on each read. Example: sort field price with direction asc, a value
     * facet color holding red and blue, and a range facet size from 10 to 50 give sort.price to
     * [asc], filter.color to [red, blue], filter.size.low to [10] and filter.size.high to [50].
     */
    val filterSortingArgs: Map<String, List<String>>
        get() {
            val args = mutableMapOf<String, MutableList<String>>()

            selectedSort?.run {
                // A missing field or direction is written as an empty string instead of leaving
                // out the sort entry.
                args.getOrPut("sort.${this.field ?: ""}") { mutableListOf() }
                    .add(direction ?: "")
            }

            // Values whose type is neither value nor range add nothing; repeated values are
            // appended again, not merged.
            filters?.forEach { facet ->
                facet.values?.forEach { value ->
                    when (value.type) {
                        "value" -> {
                            args.getOrPut("filter.${facet.field ?: ""}") {
                                mutableListOf()
                            }
                                .add(value.value ?: "")
                        }
                        "range" -> {
                            // A range adds one entry to a low list and one to a high list, so the
                            // two lists line up by position across the facet's ranges.
                            args.getOrPut(
                                "filter.${facet.field ?: ""}.low"
                            ) { mutableListOf() }
                                .add(value.low ?: "")

                            args.getOrPut(
                                "filter.${facet.field ?: ""}.high"
                            ) { mutableListOf() }
                                .add(value.high ?: "")
                        }
                    }
                }
            }

            return args
        }

    /**
     * Flips the active state of the value that matches selectedItem and selectedValue, and leaves
     * every other value's state as it is; after that, only values whose state is true stay in the
     * returned list. Values that are not already in filters cannot be added by this method.
     */
    fun onApplyFilter(selectedItem: SPFacet, selectedValue: SPValue): List<SPFacet> {
        val newFilters = mutableListOf<SPFacet>()

        filters?.forEach { facet ->
            val newValues = mutableListOf<SPValue>()
            facet.values?.forEach { value ->

                val isActive = if (isSameFilterItem(facet, value, selectedItem, selectedValue)) {
                    // A matching value whose active flag is null counts as active here, so
                    // flipping it removes it.
                    !(value.active ?: true)
                } else {
                    value.active
                }

                if (isActive == true) {
                    newValues.add(value)
                }
            }
            // A facet left with no active values is left out of the list rather than kept with an
            // empty value list.
            if (newValues.isNotEmpty()) {
                val newFacet = facet.copy(values = newValues)
                newFilters.add(newFacet)
            }
        }

        return newFilters
    }

    /**
     * Keeps every active value of every facet except the store-availability facet, which this
     * method drops entirely.
     */
    fun onResetStoreAvailableFilter(): List<SPFacet> {
        val newFilters = mutableListOf<SPFacet>()

        filters?.forEach { facet ->
            val newValues = mutableListOf<SPValue>()
            facet.values?.forEach { value ->
                if (facet.isStoreAvailabilityFilter() == false && value.active == true) {
                    newValues.add(value)
                }
            }
            if (newValues.isNotEmpty()) {
                val newFacet = facet.copy(values = newValues)
                newFilters.add(newFacet)
            }
        }

        return newFilters
    }

    fun onResetFastShippingAvailableFilter(): List<SPFacet> {
        val newFilters = mutableListOf<SPFacet>()

        filters?.forEach { facet ->
            val newValues = mutableListOf<SPValue>()
            facet.values?.forEach { value ->
                if (facet.isFastShipping() == false && value.active == true) {
                    newValues.add(value)
                }
            }
            if (newValues.isNotEmpty()) {
                val newFacet = facet.copy(values = newValues)
                newFilters.add(newFacet)
            }
        }

        return newFilters
    }

    /**
     * In the store-availability facet, only the value whose text equals the selected one, ignoring
     * case, is kept, whatever its active flag. Other facets keep their active values, except the
     * fast-shipping facet, which is dropped, so at most one of these two facets remains selected.
     */
    fun onApplyStoreAvailableFilter(selectedValue: SPValue): List<SPFacet> {
        val newFilters = mutableListOf<SPFacet>()

        filters?.forEach { facet ->
            val newValues = mutableListOf<SPValue>()
            facet.values?.forEach { value ->
                if (facet.isStoreAvailabilityFilter() == true) {
                    if (value.value.equals(selectedValue.value, ignoreCase = true)) {
                        newValues.add(value)
                    }
                } else if (facet.isFastShipping() == false && value.active == true) {
                    newValues.add(value)
                }
            }
            if (newValues.isNotEmpty()) {
                val newFacet = facet.copy(values = newValues)
                newFilters.add(newFacet)
            }
        }

        return newFilters
    }

    /**
     * Mirrors onApplyStoreAvailableFilter with the two facets swapped: the chosen fast-shipping
     * value is kept, and the store-availability facet is dropped.
     */
    fun onApplyFastShippingFilter(selectedValue: SPValue): List<SPFacet> {
        val newFilters = mutableListOf<SPFacet>()

        filters?.forEach { facet ->
            val newValues = mutableListOf<SPValue>()
            facet.values?.forEach { value ->
                if (facet.isFastShipping() == true) {
                    if (value.value.equals(selectedValue.value, ignoreCase = true)) {
                        newValues.add(value)
                    }
                } else if (facet.isStoreAvailabilityFilter() == false && value.active == true) {
                    newValues.add(value)
                }
            }
            if (newValues.isNotEmpty()) {
                val newFacet = facet.copy(values = newValues)
                newFilters.add(newFacet)
            }
        }

        return newFilters
    }

    fun onApplySortAndFilter(
        searchTerm: String?,
        sortOptions: List<SPOption>?,
        facets: List<SPFacet>?
    ): SPSearchParam {
        // Starts with no sort and no filters, so the result carries nothing over from this
        // instance.
        var newSearchParam = SPSearchParam(searchTerm, null, null)

        sortOptions?.run {
            forEach {
                // If more than one option has active equal to 1, the last one in the list becomes
                // the selected sort.
                if (it.active == 1) {
                    newSearchParam = newSearchParam.copy(selectedSort = it)
                }
            }
        }

        val newFilters = mutableListOf<SPFacet>()
        facets?.run {
            forEach { facet ->
                val newValues = mutableListOf<SPValue>()
                facet.values?.forEach { value ->
                    if (value.active == true) {
                        newValues.add(value)
                    }
                }
                if (newValues.isNotEmpty()) {
                    val newFacet = facet.copy(values = newValues)
                    newFilters.add(newFacet)
                }
            }
        }

        return newSearchParam.copy(filters = newFilters)
    }

    /**
     * Two entries match only when their facet fields and value types are equal and they share the
     * same value text or the same low and high bounds; any type other than value or range never
     * matches.
     */
    private fun isSameFilterItem(
        selectedFacet: SPFacet,
        selectedValue: SPValue,
        facet: SPFacet,
        value: SPValue,
    ): Boolean {
        if (selectedFacet.field == facet.field && selectedValue.type == value.type) {
            when (selectedValue.type) {
                "value" -> {
                    if (selectedValue.value == value.value) {
                        return true
                    }
                }
                "range" -> {
                    if (selectedValue.low == value.low && selectedValue.high == value.high) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
