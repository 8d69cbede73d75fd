/*
 * Adapter base that keeps two separate records: the SwipeLayout views attached to the window,
 * collected in onViewAttachedToWindow, and the adapter positions marked open. Position calls
 * (openItem, closeItem, setMode) edit the open list, and the first two ask RecyclerView to rebind
 * that row so binding code can read isOpen(position). Layout calls (closeAllExcept,
 * getOpenLayouts) work straight on the views through SwipeLayout.close and isOpen. In Single mode
 * at most one position is kept open.
 */
package com.seldetra.core.android.swipe.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.swipe.SwipeLayout;
import com.seldetra.core.android.swipe.interfaces.SwipeAdapterInterface;
import com.seldetra.core.android.swipe.interfaces.SwipeItemMangerInterface;
import com.seldetra.core.android.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter of rows holding a SwipeLayout (found by getSwipeLayoutResourceId). It is its own item
 * manager: it knows the swipe layouts of the rows shown and the positions opened.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeItemMangerInterface, SwipeAdapterInterface {
    /**
     * Defaults to the adapter itself, since it implements the manager interface.
     */
    protected SwipeItemMangerInterface mItemManger = this;
    /**
     * One entry per view instance, in attach order; in this class entries leave only through
     * removeShownLayouts.
     */
    private final Set<SwipeLayout> shownLayouts = new LinkedHashSet<>();
    private final List<Integer> openItems = new ArrayList<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        // The binding position is passed on as is; a lookup that finds no SwipeLayout, including
        // null, is skipped.
        View view = holder.itemView.findViewById(getSwipeLayoutResourceId(holder.getBindingAdapterPosition()));
        if (view instanceof SwipeLayout) {
            shownLayouts.add((SwipeLayout) view);
        }
    }

    @Override
    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void openItem(int position) {
        // Single mode replaces the previous position, e.g. openItem(2) then openItem(5) leaves
        // [5].
        if (mode == Attributes.Mode.Single) {
            openItems.clear();
        }
        // Outside Single mode this check keeps each position listed once.
        if (!openItems.contains(position)) {
            openItems.add(position);
        }
        notifyItemChanged(position);
    }

    @Override
    public void closeItem(int position) {
        // Boxing picks remove(Object); remove(int) would drop by index, so closeItem(3) would
        // remove the fourth entry.
        openItems.remove(Integer.valueOf(position));
        notifyItemChanged(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : shownLayouts) {
            // Compared by identity; a null argument closes every shown layout.
            if (shown != layout) {
                shown.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        // Forgets the positions and closes the views, but sends no change notification.
        openItems.clear();
        closeAllExcept(null);
    }

    @Override
    public List<Integer> getOpenItems() {
        // Returns a copy, so callers cannot change the adapter's list.
        return new ArrayList<>(openItems);
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        // Built from each view's own translation, not from the open positions.
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout shown : shownLayouts) {
            if (shown.isOpen()) {
                open.add(shown);
            }
        }
        return open;
    }

    @Override
    public boolean isOpen(int position) {
        return openItems.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        // Changing mode drops all open positions, e.g. [1, 4] becomes [].
        openItems.clear();
    }
}
