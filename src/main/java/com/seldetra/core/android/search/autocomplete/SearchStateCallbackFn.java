/*
 * Function1 that takes a String and passes it, with the captured focus manager, view model and
 * callback, to SPAutocompletePageKt.onSearchAction for kind 0 or onSuggestionAction for any other
 * kind. Both branches take the same arguments and differ only in target.
 */
package com.seldetra.core.android.search.autocomplete;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

public final class SearchStateCallbackFn implements Function1 {
    public final int kind;
    public final FocusManager controller;
    public final SPAutocompleteViewModel viewModel;
    public final Function1 callback;

    public SearchStateCallbackFn(FocusManager controller, SPAutocompleteViewModel viewModel, Function1 callback, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                Function1 callback = this.callback;
                // A non-String argument throws ClassCastException; a null argument passes the cast
                // and reaches the target.
                String text = (String) argument;
                return SPAutocompletePageKt.onSearchAction(controller, viewModel, callback, text);
            }
            default: {
                Function1 callback = this.callback;
                String text = (String) argument;
                return SPAutocompletePageKt.onSuggestionAction(controller, viewModel, callback, text);
            }
        }
    }
}
