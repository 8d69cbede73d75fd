/*
 * Compose content for the selected-store chip, driven by the store name in the fragment's view
 * model. Its first callback rebuilds the fragment's main filter without store-availability options
 * and hands it to acceptFilter. Its second maps the view model's store filter options to locator
 * entries and opens the store locator under the fragment's result key.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.fragment.products.productCatalog.ProductCatalogSelectedStore
import com.seldetra.core.android.base_ui.model.FilterCategoryOption
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator

// Shows the selected store above the product list; lets the user drop the store availability
// filter or pick another store in the store locator.
internal class StoreFilterContent(
    private val fragment: BaseProductsListFragment,
) {
    @Composable
    operator fun invoke() {
        val selectedStoreName by fragment.viewModel.selectedStoreName.observeAsState()
        // The local copy is needed because a delegated property cannot be smart cast to non-null.
        val storeName = selectedStoreName
        // Nothing is drawn while the view model has no store name, so the chip disappears when the
        // name becomes null.
        if (storeName != null) {
            ProductCatalogSelectedStore(
                Modifier.fillMaxWidth(),
                true,
                storeName,
                {
                    removeStoreAvailabilityFilter(fragment)
                },
                {
                    openStoreLocatorFilter(fragment)
                }
            )
        }
    }

    private fun removeStoreAvailabilityFilter(fragment: BaseProductsListFragment) {
        if (fragment.mainFilter != null) {
            val mainFilter = fragment.mainFilter
            var result: ProductsFilterResult? = null
            if (mainFilter != null) {
                var newOptions: ArrayList<FilterCategoryOption>? = null
                // When the filter has no options list, newOptions stays null and the copy keeps
                // null options instead of an empty list.
                val existingOptions = fragment.mainFilter?.filterOptionsByCategory
                if (existingOptions != null) {
                    val remainingOptions = ArrayList<FilterCategoryOption>()
                    // Keeps every non-store option in its original order. For example, options
                    // [brand, store availability, size] become [brand, size].
                    for (it in existingOptions) {
                        if (!it.isStoreAvailabilityFilter()) {
                            remainingOptions.add(it)
                        }
                    }
                    newOptions = remainingOptions
                }
                result = mainFilter.copy(filterOptionsByCategory = newOptions)
            }
            fragment.acceptFilter(result)
        }
    }

    private fun openStoreLocatorFilter(fragment: BaseProductsListFragment) {
        // Each store becomes an entry with only its code set, a null second field and false. A
        // null options value ends up as an empty list through orEmpty.
        val storesHashMap = fragment.viewModel.storeFilerOptions.value?.map { store ->
            FilterOptionsForStoreLocator(store.storeCode, null, false)
        }
        (fragment.activity as BaseActivity).navigation.openFilterStoreLocator(
            fragment.activity as BaseActivity,
            storesHashMap.orEmpty(),
            fragment.resultStoreKey
        )
    }
}
