/*
 * Wraps SPCatalogDetailFragment$onCreateView$1$1$1.createToolbar as a Function1, and each invoke
 * casts its argument to Context, so any other argument type throws ClassCastException.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class CatalogDetailContextLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SPCatalogDetailFragment$onCreateView$1$1$1.createToolbar((Context) obj);
    }
}
