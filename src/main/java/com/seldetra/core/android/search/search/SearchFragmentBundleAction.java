/*
 * Two-argument function that routes a String and a Bundle to a static result handler on
 * SPSearchFragment for the stored fragment. Value 0 calls onSortResult and any other value calls
 * onFilterResult. Arguments of other types throw ClassCastException, while nulls pass through the
 * casts unchanged.
 */
package com.seldetra.core.android.search.search;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class SearchFragmentBundleAction implements Function2<Object, Object, Object>
{
    public final int value;
    public final SPSearchFragment fragment;

    public SearchFragmentBundleAction(final SPSearchFragment fragment, final int value) {
        this.value = value;
        this.fragment = fragment;
    }
    
    public final Object invoke(final Object o, final Object o2) {
        switch (this.value) {
            default: {
                return SPSearchFragment.onFilterResult(this.fragment, (String)o, (Bundle)o2);
            }
            case 0: {
                return SPSearchFragment.onSortResult(this.fragment, (String)o, (Bundle)o2);
            }
        }
    }
}
