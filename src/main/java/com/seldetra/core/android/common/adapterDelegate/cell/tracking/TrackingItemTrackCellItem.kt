/*
 * Wraps a TrackingItemModel as a BaseCell; the wrapper compares by reference, unlike the model.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.common.arch.BaseCell

class TrackingItemTrackCellItem(val trackerItem : TrackingItemModel) : BaseCell
