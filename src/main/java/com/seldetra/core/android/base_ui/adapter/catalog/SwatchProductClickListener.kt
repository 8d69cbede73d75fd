/*
 * Callback that an adapter invokes when a swatch item is tapped.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

import com.seldetra.core.android.base_ui.model.product.SwatchItem

interface SwatchProductClickListener {
    fun openProductBySku(item: SwatchItem)
}
