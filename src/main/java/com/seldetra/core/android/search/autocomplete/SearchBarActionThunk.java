/*
 * Function0 whose captured target type depends on kind: kind 0 needs an SPAutocompleteFragment for
 * onBackClick, any other kind a Function1 for onButtonClick.
 */
package com.seldetra.core.android.search.autocomplete;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several lambda bodies, selected by kind.
public final class SearchBarActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public SearchBarActionThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A target of the wrong type for its kind throws ClassCastException only when
                // invoked, not at construction.
                return SPAutocompleteFragment$onCreateView$1$1$1.onBackClick((SPAutocompleteFragment) target);
            default:
                return SPAutocompletePageKt$SearchBarWithButton$2$4.onButtonClick((Function1) target);
        }
    }
}
