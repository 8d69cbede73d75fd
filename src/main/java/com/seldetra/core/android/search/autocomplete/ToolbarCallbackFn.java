/*
 * Function1 wrapping a callback: kind 0 passes an SSToolbar argument to updateToolbar, kind 1 a
 * String to forwardQueryChange, any other kind a String to forwardQuerySubmit.
 */
package com.seldetra.core.android.search.autocomplete;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class ToolbarCallbackFn implements Function1 {
    public final int kind;
    public final Function1 callback;

    public ToolbarCallbackFn(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                // The argument must match the kind; for example, a String passed to kind 0 throws
                // ClassCastException.
                return SPAutocompletePageKt.updateToolbar(callback, (SSToolbar) argument);
            case 1:
                return SPAutocompletePageKt.forwardQueryChange(callback, (String) argument);
            default:
                return SPAutocompletePageKt.forwardQuerySubmit(callback, (String) argument);
        }
    }
}
