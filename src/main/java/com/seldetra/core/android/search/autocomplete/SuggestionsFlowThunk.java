/*
 * Function0 that captures a callback and a text and, when run, passes both to onSuggestionClick
 * for kind 0, onTermClick for kind 1, or onHistoryClick for any other kind. No casts occur, so
 * every kind value is accepted; kinds 2 and -1 both reach onHistoryClick.
 */
package com.seldetra.core.android.search.autocomplete;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SuggestionsFlowThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String text;

    public SuggestionsFlowThunk(Function1 callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SPAutocompletePageKt$SearchSuggestionsFlow$2.onSuggestionClick(callback, text);
            case 1:
                return SPAutocompletePageKt.onTermClick(callback, text);
            default:
                return SPAutocompletePageKt.onHistoryClick(callback, text);
        }
    }
}
