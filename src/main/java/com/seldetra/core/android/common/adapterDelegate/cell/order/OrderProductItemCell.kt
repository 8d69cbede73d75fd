/*
 * Wraps one CartProductItem as a BaseCell; equality follows CartProductItem's own equals.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.common.arch.BaseCell

data class OrderProductItemCell(
    val productItem: CartProductItem
) : BaseCell
