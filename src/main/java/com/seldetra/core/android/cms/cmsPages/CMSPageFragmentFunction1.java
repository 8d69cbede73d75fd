/*
 * Wraps five single-argument fragment callbacks in one Kotlin Function1 keyed by a selector.
 * Selector 0 casts the argument to BaseProduct, selectors 1 to 3 cast it to String for the
 * CMSPageNewFragment loaders, and any other value casts it to a raw List. An argument of the wrong
 * type for its selector throws ClassCastException.
 */
package com.seldetra.core.android.cms.cmsPages;

import com.seldetra.core.android.product.model.BaseProduct;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CMSPageFragmentFunction1 implements Function1 {
    // one class serves several lambdas; kind picks which one runs
    public final int kind;
    public final CMSPageNewFragment fragment;

    public CMSPageFragmentFunction1(CMSPageNewFragment fragment, int fnCount) {
        this.kind = fnCount;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return CMSPageNewFragment$onCreateView$1$1$1.handleProductClick(this.fragment, (BaseProduct)p1);
            case 1:
                return CMSPageNewFragment.loadCmsPage2(this.fragment, (String)p1);
            case 2:
                return CMSPageNewFragment.loadCmsBlock(this.fragment, (String)p1);
            case 3:
                return CMSPageNewFragment.loadNewReleaseSkus(this.fragment, (String)p1);
            // Selectors 4 and above, and negatives, all land here with the argument treated as a
            // raw List.
            default:
                List skuList = (List)p1;
                return CMSPageNewFragment.loadStoreLocatorIfPresent(this.fragment, skuList);
        }
    }
}
