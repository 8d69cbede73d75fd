/*
 * Wraps one of two zero-argument actions as a Kotlin Function0, storing a selector and one untyped
 * argument. invoke casts that argument to State when the selector is 0 and to ScrollState
 * otherwise, then returns the helper's result.
 */
package com.seldetra.core.android.cms.cmsPages;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import androidx.compose.foundation.ScrollState;

public final class CMSPageActionFunction0 implements Function0 {
    // one class serves several lambdas; kind picks which one runs
    public final int kind;
    public final Object argument;

    public CMSPageActionFunction0(int fnCount, Object state) {
        this.kind = fnCount;
        this.argument = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CMSPageNewFragment$onCreateView$1$1$1.sortBlockListItems((State) this.argument);
            // Every selector other than 0, negatives included, lands here, so the argument must
            // then be a ScrollState or the cast throws ClassCastException.
            default:
                return CMSPageNewFragment$onCreateView$1$1$1$1$4$4$1.getScrollValue((ScrollState) this.argument);
        }
    }
}
