/*
 * Defers one of two composable calls until the object is invoked with a Composer and an int. Both
 * calls share the same captured inputs: a Modifier, a no-argument click callback and two int
 * values. Variant 0 routes to AuthComponentsKt.recomposeGoogleButton and every other variant to
 * CartUIKt.renderCartEmptyState; both return the callee's result unchanged.
 */
package com.seldetra.core.android.auth;

import com.seldetra.core.android.cart.CartUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class CartSectionLambda implements Function2 {
    public final int variant;

    public final Modifier modifier;

    public final Function0 onClick;

    public final int changed;

    public final int changed1;

    public CartSectionLambda( Modifier modifier, Function0 onClick, int changed, int changed1, int variant ) {
        this.variant = variant;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        // Both branches cast the same way, so a null or non-Integer second argument fails
        // whichever variant is set.
        switch ( variant ) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return AuthComponentsKt.recomposeGoogleButton( modifier, onClick, changed, changed1, composer, intValue );
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CartUIKt.renderCartEmptyState( modifier, onClick, changed, changed1, composer, intValue );
            }
        }
    }
}
