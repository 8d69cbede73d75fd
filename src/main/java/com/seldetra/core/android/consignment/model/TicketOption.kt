/*
 * Holds one ticket field's type, its available options and the current choice, as a Parcelable
 * value.
 */
package com.seldetra.core.android.consignment.model

import android.os.Parcelable

import com.seldetra.core.android.common.network.model.consignment.ConsignmentOptionResponse

import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketOption(
    val type: TicketOptionType,
    val option: List<ConsignmentOptionResponse>? = emptyList(),
    val selectedOption: ConsignmentOptionResponse? = null,
    val focusableNext: Boolean
) : Parcelable
