package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.product.model.BaseProduct

/**
 * Keeps products that match every filter type with at least one selected option. Within a type any
 * selected option matches. Returns the receiver itself, not a copy, when the filter is null or
 * nothing is selected.
 */
fun List<BaseProduct>.applyBaseFilter(baseFilterOption: ProductFilter?): List<BaseProduct> {
    val filteredProducts = arrayListOf<BaseProduct>()

    val size = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.SIZE && it.isSelected }
    val condition = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.CONDITION && it.isSelected }
    val brand = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.BRAND && it.isSelected }
    val color = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.COLOR && it.isSelected }
    val gender = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.GENDER && it.isSelected }


    val isSizeSelected = size?.isNotEmpty() ?: false
    val isConditionSelected = condition?.isNotEmpty() ?: false
    val isBrandSelected = brand?.isNotEmpty() ?: false
    val isColorSelected = color?.isNotEmpty() ?: false
    val isGenderSelected = gender?.isNotEmpty() ?: false

    if (
        isSizeSelected
        || isConditionSelected
        || isBrandSelected
        || isColorSelected
        || isGenderSelected
    ) {
        for (product in this) {

            var hasSelected = true

            if (isSizeSelected) {
                // Only the first size entry is compared. A product without sizes compares as "".
                // With sizes 9 and 10 selected, sizes [10, 11] pass but [11, 10] fail.
                val isSizeExist = size?.any { it.option == (product.size?.getOrNull(0)?.value ?: "") } ?: false
                // Each check is ANDed in, so one failed type excludes the product.
                hasSelected = isSizeExist && hasSelected
            }

            if (isConditionSelected) {
                val isConditionExist = condition?.any { it.option == product.condition } ?: false
                hasSelected = isConditionExist && hasSelected
            }

            if (isBrandSelected) {
                val isBrandExist = brand?.any { it.option == product.brand } ?: false
                hasSelected = isBrandExist && hasSelected
            }

            if (isColorSelected) {
                val isColorExist = color?.any { it.option == product.color } ?: false
                hasSelected = isColorExist && hasSelected
            }

            if (isGenderSelected) {
                val isColorExist = gender?.any { it.option == product.gender } ?: false
                hasSelected = isColorExist && hasSelected
            }

            if (hasSelected) filteredProducts.add(product)
        }
        return filteredProducts
    }

    return this
}
