/*
 * Function0 with no state; each call returns
 * SPAutocompleteFragment$onCreateView$1$1$1.onClearSuggestions's result.
 */
package com.seldetra.core.android.search.autocomplete;

import kotlin.jvm.functions.Function0;

public final class ClearSuggestionsThunk implements Function0 {
    @Override
    public final Object invoke() {
        return SPAutocompleteFragment$onCreateView$1$1$1.onClearSuggestions();
    }
}
