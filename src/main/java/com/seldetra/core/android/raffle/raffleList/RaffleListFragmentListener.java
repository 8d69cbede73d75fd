/*
 * Forwards swipe-to-refresh and toolbar menu clicks from a single object to static handlers on the
 * RaffleListFragment it holds.
 */
package com.seldetra.core.android.raffle.raffleList;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class RaffleListFragmentListener implements OnRefreshListener, OnMenuItemClickListener {
    public final RaffleListFragment fragment;

    public RaffleListFragmentListener(RaffleListFragment raffleListFragment) {
        this.fragment = raffleListFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The handler's boolean is returned unchanged and tells the toolbar whether the click was
        // consumed.
        return RaffleListFragment.handleToolbarItem(this.fragment, menuItem);
    }

    @Override
    public void onRefresh() {
        RaffleListFragment.onRefreshRequested(this.fragment);
    }
}
