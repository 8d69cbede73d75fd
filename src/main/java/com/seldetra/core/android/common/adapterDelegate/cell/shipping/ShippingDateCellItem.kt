/*
 * Carries one date title string as a BaseCell, with reference equality.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.shipping

import com.seldetra.core.android.common.arch.BaseCell

class ShippingDateCellItem(val dateTitle: String) : BaseCell
