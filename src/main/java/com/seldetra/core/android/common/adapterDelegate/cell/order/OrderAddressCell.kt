/*
 * Holds one address label as a BaseCell; equal cells share that label.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

data class OrderAddressCell(
    val label: String
) : BaseCell
