package com.seldetra.core.android.utils.layoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between neighbouring items of a list: [horizontalSpace] pixels before every item but the
 * first in a horizontal list, [verticalSpace] pixels above every item but the first in a vertical one.
 * Written from its callers (product page rows: also available, bundle options, customer photos).
 */
class SeldetraSpacingItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        if (vertical) outRect.top = verticalSpace else outRect.left = horizontalSpace
    }
}
