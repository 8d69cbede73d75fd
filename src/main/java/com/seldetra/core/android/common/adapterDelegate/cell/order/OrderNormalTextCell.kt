/*
 * Holds one plain text label as a BaseCell, compared by its value.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

data class OrderNormalTextCell(
    val label: String
) : BaseCell
