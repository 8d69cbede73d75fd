package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData
import com.seldetra.core.android.common.arch.BaseCell

/**
 * Equality is whatever SeldetraOrderTotalViewData's own equals gives for the single wrapped model.
 */
data class OrderInfoCell(
    val finalConfirmationModel: SeldetraOrderTotalViewData
) : BaseCell
