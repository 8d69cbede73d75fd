/*
 * Holds a product listing's sort and filter choices, turns them into request query maps in two
 * parameter formats, and passes them between Android components through a Parcel. Filter options
 * are grouped per category in filterOptionsByCategory. addFilterOptionsWithSplit fills or replaces
 * a category's group, and filterCount counts the options not flagged as coming from a deep link.
 * toQueryMap and toQueryMapNextopia encode the same groups with different separators and keys.
 * writeToParcel and CREATOR must read and write fields in the same order.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.utils.UserStore
import kotlinx.parcelize.parcelableCreator

data class ProductsFilterResult(
    var type: Int? = null,
    var isEmpty: Boolean = true,
    var sortField: String? = null,
    var _sortDirection: String? = null,
    var isNeedSort: Boolean = false,
    val useFilterByStore: Boolean = false,
    var filterOptionsByCategory: List<FilterCategoryOption>? = null
) : Parcelable {
    /**
     * Assigning through this property sets isNeedSort to true even if the value is null or
     * unchanged. The constructor and CREATOR set _sortDirection directly, which leaves isNeedSort
     * as passed.
     */
    var sortDirection: String?
        get() {
            return _sortDirection
        }
        set(value) {
            isNeedSort = true
            _sortDirection = value
        }

    /**
     * Example: categoryName "color" with options "red_blue" builds two FilterProductOption
     * entries, one from "red" and one from "blue". If a "color" group already exists, its options
     * are replaced rather than merged. Otherwise a new group is appended at the end.
     */
    fun addFilterOptionsWithSplit(categoryName: String, options: String, fromDeepLink: Boolean) {
        val filterOptionsList = if (filterOptionsByCategory == null) emptyList() else filterOptionsByCategory!!
        val filterOptions = mutableListOf<FilterProductOption>()
        options.split("_").forEach {
            val filterOption = FilterProductOption(it, it, categoryName, categoryName, fromDeepLink)
            filterOptions.add(filterOption)
        }
        // findLast only decides whether the category exists. The map below replaces the options of
        // every group with that category, not just the last one.
        val filterCategoryOption = filterOptionsList.findLast { option ->
            option.category == categoryName
        }
        filterOptionsByCategory = if (filterCategoryOption == null) {
            val list = filterOptionsByCategory?.toMutableList() ?: mutableListOf()
            list.add(FilterCategoryOption(categoryName, filterOptions))
            list
        } else {
            filterOptionsByCategory?.map { value: FilterCategoryOption ->
                if (value.category == categoryName) {
                    value.copy(filterOptions = filterOptions)
                } else {
                    value
                }
            }
        }
    }

    /**
     * Options whose fromDeepLink is not true are counted across all groups, and a group with null
     * options adds 0.
     */
    val filterCount: Int
        get() = filterOptionsByCategory?.sumOf {
            it.filterOptions?.filter { option -> option.fromDeepLink != true }?.size ?: 0
        } ?: 0

    fun toQueryMap(currentPage: Int, pageSize: Int, categoryId: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["searchCriteria[currentPage]"] = currentPage.toString()
        map["searchCriteria[pageSize]"] = pageSize.toString()
        map["catalogId"] = categoryId

        // Both fields must be non-null to be used; otherwise the sort falls back to "position"
        // ascending.
        if (sortField != null && sortDirection != null) {
            map["searchCriteria[sortOrders][0][field]"] = sortField ?: ""
            map["searchCriteria[sortOrders][0][direction]"] = sortDirection ?: "ASC"
        } else {
            map["searchCriteria[sortOrders][0][field]"] = "position"
            map["searchCriteria[sortOrders][0][direction]"] = "ASC"
        }

        if (!filterOptionsByCategory.isNullOrEmpty()) {
            // i advances for every group, including groups skipped for null or empty options, so
            // indices can have gaps. Example: groups color [red, blue], size [] and brand [x]
            // produce filter_groups 1 = "red_blue" and 3 = "x".
            var i = 1
            filterOptionsByCategory?.forEach { filterOptions ->
                val sb = StringBuilder("")
                filterOptions.filterOptions?.takeIf { it.isNotEmpty() }?.let { list ->
                    list.forEach { filterProductOption ->
                        if (sb.toString().equals("", true)) {
                            sb.append(filterProductOption.itemCode)
                        } else {
                            sb.append("_").append(filterProductOption.itemCode)
                        }
                    }
                    map["searchCriteria[filter_groups][$i][filters][0][field]"] =
                        filterOptions.category
                    map["searchCriteria[filter_groups][$i][filters][0][value]"] =
                        sb.toString()
                }
                i++
            }
        }

        return map
    }

    fun toQueryMapNextopia(currentPage: Int, pageSize: Int, searchTerm: String): Map<String, String> {
        val map = HashMap<String, String>()

        map["keywords"] = searchTerm
        map["page"] = currentPage.toString()
        map["json"] = "1"
        // The client id is read from UserStore on each call.
        map["client_id"] = UserStore.getNextopiaPrivateClientId()
        map["refine"] = "1"
        map["Type"] = "configurable"
        map["Mobilehidden"] = "No"
        map["force_or_search"] = "1:0"

        if (sortField != null && sortDirection != null) {
            // For example, sortField "price" with sortDirection "DESC" gives "price:DESC".
            map["initial_sort"] = "${sortField}:${sortDirection}"
        }

        // Each category name becomes its own key, with its codes joined by "^". A group with null
        // options still writes an empty value, and for a repeated category the later group
        // overwrites the earlier one.
        filterOptionsByCategory?.forEach { filterOption ->
            val category = filterOption.category
            val categoryValue = StringBuilder()

            filterOption.filterOptions?.forEachIndexed { index, filterProductOption ->
                if (index == 0) categoryValue.append(filterProductOption.itemCode)
                else categoryValue.append("^").append(filterProductOption.itemCode)
            }

            map[category] = categoryValue.toString()
        }

        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * type is written as a presence flag followed by its value, booleans as 0 or 1, and the list
     * as a presence flag, its size, then each element.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type!!)
        }
        dest.writeInt(if (isEmpty) 1 else 0)
        dest.writeString(sortField)
        dest.writeString(_sortDirection)
        dest.writeInt(if (isNeedSort) 1 else 0)
        dest.writeInt(if (useFilterByStore) 1 else 0)
        if (filterOptionsByCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filterOptionsByCategory!!.size)
            filterOptionsByCategory!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductsFilterResult> {
        override fun createFromParcel(parcel: Parcel): ProductsFilterResult {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // second readInt for type runs only when its flag is non-zero.
            return ProductsFilterResult(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(), parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else
                    MutableList(parcel.readInt()) {
                        // Each element is rebuilt with FilterCategoryOption's Parcelable creator,
                        // matching the per-element writeToParcel call.
                        parcelableCreator<FilterCategoryOption>().createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<ProductsFilterResult?> {
            return arrayOfNulls(size)
        }
    }
}
