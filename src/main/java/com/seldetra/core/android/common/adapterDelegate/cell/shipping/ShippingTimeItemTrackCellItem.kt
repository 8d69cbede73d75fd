package com.seldetra.core.android.common.adapterDelegate.cell.shipping

import com.seldetra.core.android.common.arch.BaseCell

/**
 * Wraps one ShippingTimeItemModel as a BaseCell; the wrapper compares by reference.
 */
class ShippingTimeItemTrackCellItem(val shippingTimeItem: ShippingTimeItemModel) : BaseCell
