/*
 * Adapts createToolbar to a Kotlin Function1; invoke casts its argument to Context, so any other
 * type throws ClassCastException.
 */
package com.seldetra.core.android.cms.cmsPages;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class CMSPageContextFunction1 implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return CMSPageNewFragment$onCreateView$1$1$1.createToolbar((Context)p1);
    }
}
