/*
 * Packs three fragment actions into one Function0 that holds the fragment and a selector. invoke
 * passes the stored fragment to one of three static helpers chosen by the selector and returns
 * that helper's result.
 */
package com.seldetra.core.android.cms.cmsPages;

import kotlin.jvm.functions.Function0;

public final class CMSPageFragmentFunction0 implements Function0 {
    // one class serves several lambdas; kind picks which one runs
    public final int kind;
    public final CMSPageNewFragment fragment;

    public CMSPageFragmentFunction0(CMSPageNewFragment fragment, int fnCount) {
        this.kind = fnCount;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CMSPageNewFragment$onCreateView$1$1$1.reloadPage2(this.fragment);
            case 1:
                return CMSPageNewFragment$onCreateView$1$1$1.openAutoCompleteSearch(this.fragment);
            // Every selector other than 0 and 1, negatives included, reaches requestLocation
            // rather than throwing.
            default:
                return CMSPageNewFragment$onCreateView$1$1$1.requestLocation(this.fragment);
        }
    }
}
