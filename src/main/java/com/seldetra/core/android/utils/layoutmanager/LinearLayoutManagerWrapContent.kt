package com.seldetra.core.android.utils.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Linear layout manager for a list that wraps its content, built from the list it lays out. */
class LinearLayoutManagerWrapContent(recyclerView: RecyclerView, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(recyclerView.context, orientation, reverseLayout)
