/*
 * Holds the state of a product category filter screen as LiveData pairs, each a mutable private or
 * internal field behind a read-only getter. Callers set the category and the current
 * ProductsFilterResult, then loadFilters asks ProductRepository for that category's products and
 * filter groups given the selection, and ProductsFilterCollector writes the loading flag, product
 * count and groups back. addItemToResult and deleteItemFromResult rebuild the selection as new
 * lists and post it, while loadStoreLocator and changeMyStore pass store data through their own
 * collectors. The collectors write the internal fields directly, so those fields are shared across
 * this package. Most updates use postValue, which applies later on the main thread, so reading a
 * value right after setting it can still return the old one.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.base_ui.model.FilterCategoryOption
import com.seldetra.core.android.base_ui.model.FilterProductOption
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore

import kotlinx.coroutines.launch

class ProductCategoryFilterViewModel(
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository
) : CoroutinesViewModel() {

    /**
     * Category sent by loadFilters; when null, loadFilters uses "-1" instead.
     */
    private val _categoryId = MutableLiveData<String?>()
    val categoryId: LiveData<String?>
        get() = _categoryId

    private val _filterResultKey = MutableLiveData<String?>()
    val filterResultKey: LiveData<String?>
        get() = _filterResultKey


    internal val _productCount = MutableLiveData<Int?>()
    val productCount: LiveData<Int?>
        get() = _productCount

    /**
     * Starts false; ProductsFilterCollector sets it true on Loading and false on every other
     * result.
     */
    internal val _isFilterLoading = MutableLiveData(false)
    val isFilterLoading: LiveData<Boolean>
        get() = _isFilterLoading

    /**
     * The user's current selection, grouped by filter category; it is sent with each loadFilters
     * request and edited by addItemToResult and deleteItemFromResult.
     */
    private val _filterResult = MutableLiveData<ProductsFilterResult?>()
    val filterResult: LiveData<ProductsFilterResult?>
        get() = _filterResult

    internal val _filterGroupResult = MutableLiveData<List<MagentoProductsFilterGroupDTO>?>()
    val filterGroupResult: LiveData<List<MagentoProductsFilterGroupDTO>?>
        get() = _filterGroupResult


    /**
     * Category codes whose option lists are expanded; addShowMoreItems keeps each code at most
     * once.
     */
    private val _showMoreItems = MutableLiveData<List<String>?>()
    val showMoreItems: LiveData<List<String>?>
        get() = _showMoreItems


    /**
     * Values of the store-availability group from the latest successful filter load, or an empty
     * list when that response had no such group.
     */
    private val _storeFilerOptions = MutableLiveData<List<MagentoProductsFilterValueDTO>?>()
    val storeFilerOptions: LiveData<List<MagentoProductsFilterValueDTO>?>
        get() = _storeFilerOptions

    /**
     * First value of the fast_shipping group; a response without one leaves the previous option
     * here.
     */
    private val _fastShippingFilerOptions = MutableLiveData<MagentoProductsFilterValueDTO?>()
    val fastShippingFilerOptions: LiveData<MagentoProductsFilterValueDTO?>
        get() = _fastShippingFilerOptions


    internal val _availableStores = MutableLiveData<List<StoreLocatorItems>?>()
    val availableStores: LiveData<List<StoreLocatorItems>?>
        get() = _availableStores


    /**
     * changeMyStore sets this to true at once, and ChangeMyStoreCollector sets it again on
     * success; nothing here sets it to false.
     */
    internal val _isMyStore = MutableLiveData<Boolean>()
    val isMyStore: LiveData<Boolean>
        get() = _isMyStore

    private val _selectedStoreCode = MutableLiveData<String?>()
    val selectedStoreCode: LiveData<String?>
        get() = _selectedStoreCode

    /**
     * Confirmation text such as "Color: Red applied", posted after an option is added.
     */
    private val _successFullAddedFilterOption = MutableLiveData<String?>()
    val successFullAddedFilterOption: LiveData<String?>
        get() = _successFullAddedFilterOption

    private val _successFullAddedStoreFilterOption = MutableLiveData<String?>()
    val successFullAddedStoreFilterOption: LiveData<String?>
        get() = _successFullAddedStoreFilterOption

    /**
     * Sends the current selection, or an empty ProductsFilterResult if there is none, together
     * with the category id, and passes each emission of the returned flow to
     * ProductsFilterCollector. Both values are read at call time, so a setCategoryId or
     * setFilterResult posted just before may not be picked up yet.
     */
    fun loadFilters() {
        val finalResult: ProductsFilterResult = _filterResult.value ?: ProductsFilterResult()
        val categoryId = _categoryId.value ?: "-1"
        viewModelScope.launch {
            productRepository.getProductsByCategoryWithFilters(
                categoryId,
                finalResult
            ).collect(ProductsFilterCollector(this@ProductCategoryFilterViewModel))
        }
    }

    /**
     * Loads the store list; StoreLocatorCollector stores a successful result in availableStores.
     */
    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores()
                .collect(StoreLocatorCollector(this@ProductCategoryFilterViewModel))
        }
    }

    fun setCategoryId(category: String) {
        _categoryId.postValue(category)
    }

    fun setFilterResultKey(key: String) {
        _filterResultKey.postValue(key)
    }


    fun setFilterResult(result: ProductsFilterResult?) {
        _filterResult.postValue(result)
    }

    /**
     * Adds one option and posts the new selection. A fast_shipping or store_availability addition
     * first drops the whole group of the other code. An existing group gets the item appended,
     * unless the same item code is already there; in that case nothing is posted or announced. A
     * group where isStoreAvailabilityFilter() holds has its options replaced by the new item
     * instead. A missing group is appended. Example: with fast_shipping selected, adding
     * store_availability/S1 removes fast_shipping and adds a store_availability group holding only
     * S1.
     */
    fun addItemToResult(
        parentCode: String, itemCode: String, itemName: String, categoryName: String,
        priceLabel: String? = null, updateSelectedStoreCode: Boolean = true
    ) {
        val newItem = FilterProductOption(
            itemCode,
            itemName,
            categoryName,
            parentCode,
            null,
            priceLabel
        )
        val result = _filterResult.value
        val currentFilterList =
            (result?.filterOptionsByCategory ?: arrayListOf())
        // fast shipping and store availability filters exclude each other
        val singleChoiceParentCode = when (parentCode) {
            "fast_shipping" -> "store_availability"
            "store_availability" -> "fast_shipping"
            else -> "-no_filter-"
        }
        // The category comparison ignores case; any other parent code maps to "-no_filter-", which
        // keeps the whole list unless a group with exactly that code exists.
        val noSingleChoiceOptions =
            currentFilterList.filter {
                !it.category.equals(
                    singleChoiceParentCode,
                    true
                )
            }
        // The Price check is on parentCode and leaves out the item name: parentCode "price" with
        // categoryName "Price" gives "Price applied", while "Color" with item "Red" gives "Color:
        // Red applied".
        val effectiveCategoryName = if (parentCode.equals("Price", true)) {
            "$categoryName applied"
        } else {
            "$categoryName: $itemName applied"
        }

        // Unlike the exclusion filter above, this match is case-sensitive; if several groups share
        // the code, the last one is used.
        val categoryOptions =
            noSingleChoiceOptions.lastOrNull { it.category == parentCode }
        if (categoryOptions != null) {
            if (!categoryOptions.isStoreAvailabilityFilter()) {
                val filterOptions = categoryOptions.filterOptions ?: arrayListOf()
                val item = filterOptions.lastOrNull { it.itemCode == itemCode }
                // A matching item code means the option is already selected, so nothing is posted
                // and no confirmation is sent.
                if (item == null) {
                    val filterOptionsPlusNewItem = filterOptions + newItem
                    val updatedList =
                        noSingleChoiceOptions.map { filterOption ->
                            if (filterOption.category == parentCode)
                                filterOption.copy(filterOptions = filterOptionsPlusNewItem)
                            else
                                filterOption
                        }
                    // result is non-null here, because a group was found in its list; map keeps
                    // the existing group order.
                    _filterResult.postValue(result?.copy(filterOptionsByCategory = updatedList))
                    onSetSuccessFullAddedFilterOption(effectiveCategoryName)
                }
            } else {
                // A store group keeps a single option, so the new store replaces any earlier one,
                // even one with the same code, and a confirmation is always sent.
                val newFilterOptionList = listOf(newItem)
                val updatedList =
                    noSingleChoiceOptions.map { filterOption ->
                        if (filterOption.category == parentCode)
                            filterOption.copy(filterOptions = newFilterOptionList)
                        else
                            filterOption
                    }
                _filterResult.postValue(result?.copy(filterOptionsByCategory = updatedList))
                onSetSuccessFullAddedFilterOption(effectiveCategoryName)
            }
        } else {
            // Without an existing group the result may still be null, so an empty
            // ProductsFilterResult is used as the base.
            val categoryOptionsAsNew = FilterCategoryOption(
                category = parentCode,
                filterOptions = arrayListOf(newItem)
            )
            val updatedFilterResult =
                (result ?: ProductsFilterResult()).copy(filterOptionsByCategory = noSingleChoiceOptions + categoryOptionsAsNew)
            _filterResult.postValue(updatedFilterResult)
            onSetSuccessFullAddedFilterOption(effectiveCategoryName)
        }
        // This compares categoryName, not parentCode, with store_availability (ignoring case), and
        // it runs even when the duplicate path above posted nothing.
        if (categoryName.equals("store_availability", true)) {
            if (updateSelectedStoreCode) {
                onSetSuccessFullAddedStoreFilterOption(newItem.storeCode)
            }
        }
    }

    /**
     * Removes the item with this code from its group, then drops any group left empty or null; for
     * example, deleting the only color option removes the whole color group. With no current
     * result, null is posted.
     */
    fun deleteItemFromResult(parentCode: String, itemCode: String) {
        val result = _filterResult.value
        val currentFilterList =
            (result?.filterOptionsByCategory ?: arrayListOf())
        val updatedList = currentFilterList.map { filterOption ->
            if (filterOption.category == parentCode) {
                filterOption.copy(filterOptions = filterOption.filterOptions?.filter { itemCode != it.itemCode })
            } else {
                filterOption
            }
        }.filter { !it.filterOptions.isNullOrEmpty() }
        val updatedFilterResult =
            result?.copy(filterOptionsByCategory = updatedList)
        _filterResult.postValue(updatedFilterResult)
    }


    fun addShowMoreItems(category: String) {
        val items = _showMoreItems.value ?: listOf()
        if (!items.contains(category)) {
            _showMoreItems.postValue(items.plus(category))
        }
    }

    /**
     * Removes every occurrence of the code; if the code is absent, the unchanged list is posted
     * again.
     */
    fun removeShowMoreItems(category: String) {
        val items = _showMoreItems.value ?: listOf()
        _showMoreItems.postValue(items.filter { category != it })
    }

    /**
     * Uses setValue, so the caller must be on the main thread, as ProductsFilterCollector is when
     * it is collected in viewModelScope.
     */
    internal fun onSetStoreFilterOptions(list: List<MagentoProductsFilterValueDTO>) {
        _storeFilerOptions.value = list
    }

    internal fun onSetFastShippingFilterOption(option: MagentoProductsFilterValueDTO) {
        _fastShippingFilerOptions.value = option
    }

    fun onSetSuccessFullAddedFilterOption(appliedOption: String?) {
        _successFullAddedFilterOption.postValue(appliedOption)
    }

    fun onSetSuccessFullAddedStoreFilterOption(appliedOption: String?) {
        _successFullAddedStoreFilterOption.postValue(appliedOption)
    }

    /**
     * Saves the code locally and sets isMyStore right away in both branches; the change goes to
     * the server only when UserStore.checkUser() is true, and ChangeMyStoreCollector handles the
     * reply.
     */
    fun changeMyStore(storeCode: String) {
        if (UserStore.checkUser()) {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
            viewModelScope.launch {
                storeRepository.changeMyStore(storeCode)
                    .collect(ChangeMyStoreCollector(this@ProductCategoryFilterViewModel))
            }
        } else {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
        }
    }


    fun setSelectedStoreCode(storeCode: String?) {
        _selectedStoreCode.postValue(storeCode)
    }

}
