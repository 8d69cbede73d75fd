package com.seldetra.core.android.search.autocomplete;

import app.checkout.ui.n1_2;

import kotlin.jvm.functions.Function1;

import o3.b0_2;
import o3.m_2;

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
        // SPAutocompleteViewModel and a String. Any other kind expects an m_2 and an n1_2.
        switch (kind) {
            case 0:
                return SPAutocompletePageKt.updateTextState((MutableState) target, (b0_2) argument);
            case 1:
                return SPAutocompletePageKt.onViewModelQueryChange((SPAutocompleteViewModel) target, (String) argument);
            default:
                return SPAutocompletePageKt.onKeyboardAction((m_2) target, (n1_2) argument);
        }
    }
}
