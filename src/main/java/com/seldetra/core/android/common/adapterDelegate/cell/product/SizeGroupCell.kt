/*
 * Wraps a product model as a BaseCell; compared by reference, since it is not a data class.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.product

import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.product.model.ProductItemMV

class SizeGroupCell(val productItemMV : ProductItemMV) : BaseCell
