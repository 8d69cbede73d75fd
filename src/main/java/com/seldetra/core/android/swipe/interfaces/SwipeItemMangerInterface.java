/*
 * Declares what an adapter's swipe manager must do: open or close rows by position, close all
 * layouts but one, report open positions and layouts, and switch between single and multiple open
 * mode.
 */
package com.seldetra.core.android.swipe.interfaces;

import com.seldetra.core.android.swipe.SwipeLayout;
import com.seldetra.core.android.swipe.util.Attributes;

import java.util.List;

public interface SwipeItemMangerInterface {
    void openItem(int position);

    void closeItem(int position);

    void closeAllExcept(SwipeLayout layout);

    void closeAllItems();

    List<Integer> getOpenItems();

    void removeShownLayouts(SwipeLayout layout);

    List<SwipeLayout> getOpenLayouts();

    boolean isOpen(int position);

    public Attributes.Mode getMode();

    public void setMode(Attributes.Mode mode);
}
