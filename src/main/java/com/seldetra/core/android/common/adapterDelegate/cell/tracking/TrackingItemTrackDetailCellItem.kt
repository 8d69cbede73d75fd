/*
 * A data-class BaseCell for one optional AdditionalParentData; null is allowed, and two null cells
 * compare equal.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData

data class TrackingItemTrackDetailCellItem(val additionalParentData : AdditionalParentData?) : BaseCell
