/*
 * Function1 chosen by kind: kind 0 casts its argument to Context for
 * SPAutocompletePageKt.createToolbar; any other kind casts it to String for handleTextInput.
 */
package com.seldetra.core.android.search.autocomplete;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class PageMapperFn implements Function1 {
    public final int kind;

    public PageMapperFn(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return SPAutocompletePageKt.createToolbar((Context) argument);
            default:
                return SPAutocompletePageKt.handleTextInput((String) argument);
        }
    }
}
