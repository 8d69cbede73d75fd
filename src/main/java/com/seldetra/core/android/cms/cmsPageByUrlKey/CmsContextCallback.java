/*
 * Casts its argument to Context and returns the result of
 * CMSPageByUrlKeyFragment$onCreateView$1$1$1.createView for it.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class CmsContextCallback implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Context context = (Context)p1;
        return CMSPageByUrlKeyFragment$onCreateView$1$1$1.createView(context);
    }
}
