/*
 * Function1 bound to one fragment. Kinds 0 to 3 go to static helpers on
 * SPAutocompleteFragment$onCreateView$1$1$1; kinds 4 to 6 and the default go to static methods on
 * SPAutocompleteFragment. Each kind fixes its argument type: String for 0, 1, 5 and the default,
 * Category for 2, SPResult for 3, Boolean for 4, SPSuggested for 6.
 */
package com.seldetra.core.android.search.autocomplete;

import com.seldetra.core.android.networks.searchspring.SPResult;
import com.seldetra.core.android.networks.searchspring.SPSuggested;
import com.seldetra.core.android.product.model.Category;

import kotlin.jvm.functions.Function1;

// Runs one of several fragment callbacks, selected by kind.
public final class SuggestionCallbacks implements Function1 {
    public final int kind;
    public final SPAutocompleteFragment fragment;

    public SuggestionCallbacks(SPAutocompleteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return SPAutocompleteFragment$onCreateView$1$1$1.onSearchSubmit(fragment, (String) argument);
            case 1:
                return SPAutocompleteFragment$onCreateView$1$1$1.onTermSelected(fragment, (String) argument);
            case 2:
                return SPAutocompleteFragment$onCreateView$1$1$1.onCategorySelected(fragment, (Category) argument);
            case 3:
                return SPAutocompleteFragment$onCreateView$1$1$1.onResultSelected(fragment, (SPResult) argument);
            case 4: {
                // Unboxing makes a null argument throw NullPointerException here, while the other
                // branches let null through their casts.
                boolean value = (Boolean) argument;
                return SPAutocompleteFragment.onFocusChanged(fragment, value);
            }
            case 5:
                return SPAutocompleteFragment.onQueryChanged(fragment, (String) argument);
            case 6:
                return SPAutocompleteFragment.onSuggestedSelected(fragment, (SPSuggested) argument);
            // Every kind above 6 lands here, as do negative kinds.
            default:
                return SPAutocompleteFragment.onQuerySubmitted(fragment, (String) argument);
        }
    }
}
