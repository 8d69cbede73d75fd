/*
 * Comparator that orders ticket responses so the most recently updated come first.
 */
package com.seldetra.core.android.consignment.repo

import kotlin.comparisons.compareValues

import com.seldetra.core.android.common.network.model.consignment.TicketResponse

import java.util.Comparator

internal class ArchiveTicketsByUpdatedDesc : Comparator<TicketResponse> {
    override fun compare(p0: TicketResponse, p1: TicketResponse): Int {
        // Swapping p1 and p0 reverses compareValues, and a null updated_at sorts after every
        // non-null one.
        return compareValues(p1.updated_at, p0.updated_at)
    }
}
