package com.seldetra.core.android.consignment.repo

import Nc.a_2

import com.seldetra.core.android.common.network.model.consignment.TicketResponse

import java.util.Comparator

internal class ArchiveTicketsByUpdatedDesc : Comparator<TicketResponse> {
    override fun compare(p0: TicketResponse, p1: TicketResponse): Int {
        // Passes p1 before p0, reversing the argument order of compare.
        return a_2.a(p1.updated_at, p0.updated_at)
    }
}
