package com.seldetra.core.android.base_ui.customView.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The brand list's RecyclerView; its adapter (a SectionIndexer) gives the letter sections. */
public class IndexFastScrollRecyclerView extends RecyclerView {
    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
