/*
 * Stateless Function0; each invoke delegates to ComposableSingletons$ProductsUIKt$1.returnUnit and
 * returns its result.
 */
package com.seldetra.core.android.product.ui;

import kotlin.jvm.functions.Function0;

public final class ProductsUiSingletonLambda
        implements Function0 {
    public ProductsUiSingletonLambda() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$ProductsUIKt$1.returnUnit();
    }
}
