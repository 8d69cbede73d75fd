/*
 * Holds a click callback, an enabled flag and two int flag words so that a cart button composable
 * can be drawn again later. Compose calls invoke with a composer and a changed value, and the
 * stored kind decides which of four targets gets the captured values. The first constructor always
 * sets kind 3, which lands in the default branch. The second constructor takes kind from its
 * caller and is meant for kinds 0 to 2.
 */
package com.seldetra.core.android.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.common.q0;

import app.core3.j;

// Recomposition lambda: kind selects the composable that is invoked again with the captured arguments.
public final class CartButtonLambda implements Function2 {
    /**
     * Typed as rq.d_2 but read only through casts. Cases 0 to 2 cast it to Function0 and the
     * default branch casts it to Function2, so the stored object must match kind or invoke throws
     * ClassCastException.
     */
    public final rq.d_2 callback;
    public final boolean enabled;
    public final int flagsA;
    public final int flagsB;
    public final int kind;

    /**
     * Always sets kind 3, so the Function2 it stores is read by the default branch's Function2
     * cast.
     */
    public CartButtonLambda(boolean enabled, Function2 content, int flagsA, int flagsB) {
        this.kind = 3;
        this.enabled = enabled;
        this.callback = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Stores a Function0. A kind of 3 or more would send it to the default branch's Function2 cast
     * and fail there.
     */
    public CartButtonLambda(Function0 callback, boolean enabled, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.enabled = enabled;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return CartUIKt.recomposeCartButton((Function0) callback, this.enabled, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 1:
                return CartUIKt.recomposeCartActionButton((Function0) callback, this.enabled, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 2:
                return CartUIKt.recomposeCartSecondaryButton((Function0) callback, this.enabled, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // ORs bit 1 into flagsA before passing it through j.A. The other branches pass flagsA
            // unchanged. For example, flagsA 6 becomes 7 here.
            default:
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                int flagsA = j.A(this.flagsA | 1);
                int flagsB = this.flagsB;
                q0.a(this.enabled, (Function2) callback, currentComposer, flagsA, flagsB);
                return Unit.INSTANCE;
        }
    }
}
