/*
 * One-argument callback bound to a CMSPageByUrlKeyFragment, with an int choosing the action. 0
 * treats the argument as an SSToolbar and sets up the back toolbar. Any other value treats it as a
 * String and loads the page for that key.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class CmsFragmentCallback implements Function1 {
    public final int fragment;
    public final CMSPageByUrlKeyFragment selected;

    /**
     * The fields are crossed: the int goes into fragment and the fragment into selected.
     */
    public CmsFragmentCallback(CMSPageByUrlKeyFragment fragment, int selected) {
        this.fragment = selected;
        this.selected = fragment;
    }

    @Override
    public final Object invoke(Object nativeAuthLoginBuilder) {
        switch (fragment) {
            case 0: {
                SSToolbar toolbar = (SSToolbar) nativeAuthLoginBuilder;
                return CMSPageByUrlKeyFragment$onCreateView$1$1$1.setupBackToolbar(this.selected, toolbar);
            }
            default: {
                String it = (String) nativeAuthLoginBuilder;
                return CMSPageByUrlKeyFragment.loadPageByKey(this.selected, it);
            }
        }
    }
}
