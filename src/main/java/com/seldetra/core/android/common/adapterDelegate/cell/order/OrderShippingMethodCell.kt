/*
 * Holds one shipping-method label as a BaseCell, compared by that label.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

data class OrderShippingMethodCell(
    val label: String
) : BaseCell
