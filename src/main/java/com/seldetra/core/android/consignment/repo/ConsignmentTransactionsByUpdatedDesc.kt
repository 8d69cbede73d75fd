/*
 * Comparator that orders consignment transaction items by updatedAt, newest first.
 */
package com.seldetra.core.android.consignment.repo

import kotlin.comparisons.compareValues

import com.seldetra.core.android.common.network.model.consignment.CTItem

import java.util.Comparator

internal class ConsignmentTransactionsByUpdatedDesc : Comparator<CTItem> {
    override fun compare(p0: CTItem, p1: CTItem): Int {
        // Passing p1 before p0 makes the order descending, so items without updatedAt land last.
        return compareValues(p1.updatedAt, p0.updatedAt)

    }
}
