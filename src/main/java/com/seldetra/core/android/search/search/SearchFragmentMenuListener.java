/*
 * One object that serves as both a toolbar menu-click listener and a fragment-result listener for
 * a single SPSearchFragment, forwarding each event to a static method on that class.
 */
package com.seldetra.core.android.search.search;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;
import androidx.fragment.app.FragmentResultListener;

public final class SearchFragmentMenuListener implements FragmentResultListener, OnMenuItemClickListener
{
    public final SPSearchFragment fragment;

    public SearchFragmentMenuListener(final SPSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        return SPSearchFragment.onToolbarItemClick(this.fragment, menuItem);
    }
    
    @Override
    public void b(final Bundle bundle, final String s) {
        SPSearchFragment.onStoreSelected(this.fragment, s, bundle);
    }
}
