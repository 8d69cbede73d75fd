/*
 * Wraps a product model as a BaseCell; compared by reference, not by content.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.product

import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.product.model.ProductItemMV

class ImageSliderCell(val productItemMV : ProductItemMV) : BaseCell
