/*
 * Carries a single date string as a BaseCell; no parsing or formatting happens here.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.shipping

import com.seldetra.core.android.common.arch.BaseCell

class ShippingDateTrackCellItem(val date : String) : BaseCell
