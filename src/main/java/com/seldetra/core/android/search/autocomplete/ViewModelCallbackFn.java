package com.seldetra.core.android.search.autocomplete;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.jvm.functions.Function1;

import o3.b0_2;
import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;

// The type of target depends on kind.
public final class ViewModelCallbackFn implements Function1 {
    public final int kind;
    public final Object target;

    public ViewModelCallbackFn(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // Kind 0 expects a MutableState target with a b0_2 argument. Kind 1 expects an
        // SPAutocompleteViewModel and a String. Any other kind expects a FocusManager and a KeyboardActionScope.
        switch (kind) {
            case 0:
                return SPAutocompletePageKt.updateTextState((MutableState) target, (b0_2) argument);
            case 1:
                return SPAutocompletePageKt.onViewModelQueryChange((SPAutocompleteViewModel) target, (String) argument);
            default:
                return SPAutocompletePageKt.onKeyboardAction((FocusManager) target, (KeyboardActionScope) argument);
        }
    }
}
