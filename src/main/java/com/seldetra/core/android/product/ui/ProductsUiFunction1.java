/*
 * Function1 that routes its argument by classId: 0 resumes a PlayerHost, and any other value
 * applies pickup semantics to a SemanticsScope.
 */
package com.seldetra.core.android.product.ui;

import kotlin.jvm.functions.Function1;

import player.PlayerHost;

import semantics.SemanticsScope;

public final class ProductsUiFunction1
        implements Function1 {
    public ProductsUiFunction1(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast without a check, so it must match the type that goes with the
        // instance's id.
        switch (this.classId) {
            case 0:
                return ProductsUIKt.resumePlayerView((PlayerHost)object);
        }
        return ProductsUIKt.setPickupSemantics((SemanticsScope)object);
    }

    public final int classId;
}
