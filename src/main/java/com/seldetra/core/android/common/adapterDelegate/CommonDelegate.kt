/*
 * Turns SectionHeaderCell items from a mixed Any list into inflated section-name rows, the row
 * showing the cell's label.
 */
package com.seldetra.core.android.common.adapterDelegate

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.seldetra.core.android.common.adapterDelegate.cell.order.SectionHeaderCell
import com.seldetra.core.android.databinding.RowSectionNameBinding

fun sectionHeaderDelegate() =
    adapterDelegateViewBinding<SectionHeaderCell, Any, RowSectionNameBinding>(
        { layoutInflater, root -> RowSectionNameBinding.inflate(layoutInflater, root, false) }
    ) {
        // The label is rewritten on every bind, so a recycled row never keeps an earlier header's
        // text.
        bind { diff ->
            binding.label.text = item.label
        }
    }
