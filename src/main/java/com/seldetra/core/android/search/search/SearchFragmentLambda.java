/*
 * Zero-argument action for the stored fragment: value 0 calls navigateBack and any other value
 * calls openStoreFilter, both on SPSearchFragment$onCreateView$1$1$1, returning whatever they
 * return.
 */
package com.seldetra.core.android.search.search;

import kotlin.jvm.functions.Function0;

public final class SearchFragmentLambda implements Function0<Object>
{
    public final int value;
    public final SPSearchFragment fragment;

    public SearchFragmentLambda(final SPSearchFragment fragment, final int value) {
        this.value = value;
        this.fragment = fragment;
    }
    
    public final Object invoke() {
        switch (this.value) {
            default: {
                return SPSearchFragment$onCreateView$1$1$1.openStoreFilter(this.fragment);
            }
            case 0: {
                return SPSearchFragment$onCreateView$1$1$1.navigateBack(this.fragment);
            }
        }
    }
}
