/*
 * Carries a label, a thanks flag and an order number; equality compares all three.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

data class OrderThanksCell(
        val label: String,
        val isThanks: Boolean,
        val orderNumber: String
) : BaseCell
