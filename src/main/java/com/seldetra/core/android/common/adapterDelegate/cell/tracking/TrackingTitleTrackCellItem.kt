/*
 * Holds one title string as a BaseCell with reference equality.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.common.arch.BaseCell

class TrackingTitleTrackCellItem(val title: String) : BaseCell
