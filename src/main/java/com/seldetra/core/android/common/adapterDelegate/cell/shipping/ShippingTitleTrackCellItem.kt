package com.seldetra.core.android.common.adapterDelegate.cell.shipping

import com.seldetra.core.android.common.arch.BaseCell

/**
 * Bundles title, track number and ETA strings into one BaseCell without checking them.
 */
class ShippingTitleTrackCellItem(val title: String, val trackNumber: String, val eta: String) : BaseCell
