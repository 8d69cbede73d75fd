package com.seldetra.core.android.base_ui.model.product

/**
 * State of adding a product.
 */
enum class ProductAddState{
    /**
     * Only two states exist, so any check on this enum covers both.
     */
    NOTHING,
    IN_PROCESSING
}
