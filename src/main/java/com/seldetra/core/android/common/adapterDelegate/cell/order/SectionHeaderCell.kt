/*
 * Holds one section header label as a BaseCell, compared by its value.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

data class SectionHeaderCell(
    val label: String
) : BaseCell
