package com.seldetra.core.android.search.autocomplete;

import com.seldetra.core.android.networks.searchspring.SPQuery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.State;

// The types of the captured values depend on kind.
public final class SearchQueryThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SearchQueryThunk(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an SPAutocompleteViewModel, an SPQuery and a Function1. Other kinds
        // expect a FocusManager, a Function0 and a State. Any other combination throws ClassCastException.
        switch (kind) {
            case 0:
                return SPAutocompletePageKt$SPAutocompletePage$2$7$2.onQueryClick((SPAutocompleteViewModel) first, (SPQuery) second,
                        (Function1) third);
            default:
                return SPAutocompletePageKt.onCloseClick((FocusManager) first, (Function0) second, (State) third);
        }
    }
}
