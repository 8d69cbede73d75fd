/*
 * Carries a phone number and a support email; both fields decide equality.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

data class OrderQuestionsCell(
    val phoneNumber: String,
    val supportEmail: String
) : BaseCell
