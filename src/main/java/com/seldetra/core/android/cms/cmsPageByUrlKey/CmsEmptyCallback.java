/*
 * No-argument function returning whatever CMSPageByUrlKeyFragment$onCreateView$1$1$1.defaultAction
 * returns.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

import kotlin.jvm.functions.Function0;

public final class CmsEmptyCallback implements Function0 {
    @Override
    public final Object invoke() {
        return CMSPageByUrlKeyFragment$onCreateView$1$1$1.defaultAction();
    }
}
