/*
 * Sends swipe-to-refresh and toolbar menu clicks to static handlers on BaseBrowserFragment,
 * passing the wrapped fragment. The click result tells the toolbar whether the item was handled.
 */
package com.seldetra.core.android.base_ui.fragment.cms;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class BaseBrowserListener implements OnRefreshListener, OnMenuItemClickListener {

  public final BaseBrowserFragment fragment;

  public BaseBrowserListener(BaseBrowserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return BaseBrowserFragment.onToolbarItemSelected(fragment, item);
  }

  @Override
  public void onRefresh() {
    BaseBrowserFragment.reloadWebView(fragment);
  }
}
