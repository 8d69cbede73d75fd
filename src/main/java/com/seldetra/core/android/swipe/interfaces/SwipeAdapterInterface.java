package com.seldetra.core.android.swipe.interfaces;

/**
 * Implemented by adapters whose rows each contain a SwipeLayout.
 */
public interface SwipeAdapterInterface {
    /**
     * return SwipeLayout resource id, int the view item.
     */
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
