/*
 * Lists the filter categories; parcels store them by name, so renaming one changes what valueOf
 * accepts.
 */
package com.seldetra.core.android.groupProduct.model

enum class ProductFilterOptionType {
    CONDITION,
    SIZE,
    PRICE,
    BRAND,
    COLOR,
    GENDER
}
