/*
 * Single-argument function that dispatches on value to one of eight actions for the stored
 * fragment, passing the argument as a String except for value 1. Values 0 to 2 go to
 * SPSearchFragment$onCreateView$1$1$1 (openSkuFromSearch, setupToolbar, onTermSearch). Values 3 to
 * 6 go to SPSearchFragment (onUnauthorized, onSortAndFilter, onNewSearchTerm, openWebLink), and
 * any other value goes to openProductBySku.
 */
package com.seldetra.core.android.search.search;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class SearchFragmentCallback implements Function1<Object, Object>
{
    public final int value;
    public final SPSearchFragment fragment;

    public SearchFragmentCallback(final SPSearchFragment fragment, final int value) {
        this.value = value;
        this.fragment = fragment;
    }
    
    public final Object invoke(final Object o) {
        switch (this.value) {
            default: {
                return SPSearchFragment.openProductBySku(this.fragment, (String)o);
            }
            case 6: {
                return SPSearchFragment.openWebLink(this.fragment, (String)o);
            }
            case 5: {
                return SPSearchFragment.onNewSearchTerm(this.fragment, (String)o);
            }
            case 4: {
                return SPSearchFragment.onSortAndFilter(this.fragment, (String)o);
            }
            case 3: {
                return SPSearchFragment.onUnauthorized(this.fragment, (String)o);
            }
            case 2: {
                return SPSearchFragment$onCreateView$1$1$1.onTermSearch(this.fragment, (String)o);
            }
            // The only case whose argument must be an SSToolbar; a String here throws
            // ClassCastException.
            case 1: {
                return SPSearchFragment$onCreateView$1$1$1.setupToolbar(this.fragment, (SSToolbar)o);
            }
            case 0: {
                return SPSearchFragment$onCreateView$1$1$1.openSkuFromSearch(this.fragment, (String)o);
            }
        }
    }
}
