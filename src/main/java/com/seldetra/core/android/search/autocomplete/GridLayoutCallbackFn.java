/*
 * Function2 that captures a modifier, an item list, a click callback, a spacing value and two int
 * flags, then forwards all of them with the Composer and Integer flags it is invoked with. Kind 0
 * sends them to SPAutocompletePageKt.recomposeItemsGrid and any other kind to recomposeItemsRow.
 * Every field is final, so one instance calls the same target with the same captured values each
 * time.
 */
package com.seldetra.core.android.search.autocomplete;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class GridLayoutCallbackFn implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final List items;
    public final Function1 onItemClick;
    public final float spacing;
    public final int changed;
    public final int defaults;

    public GridLayoutCallbackFn(Modifier modifier, List items, Function1 onItemClick, float spacing, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArgument;
                // The second argument must be a non-null Integer: another type throws
                // ClassCastException and null throws NullPointerException on unboxing.
                int flags = (Integer) flagsArgument;
                return SPAutocompletePageKt.recomposeItemsGrid(modifier, items, onItemClick, spacing, changed, defaults, composer, flags);
            }
            default: {
                Composer composer = (Composer) composerArgument;
                int flags = (Integer) flagsArgument;
                return SPAutocompletePageKt.recomposeItemsRow(modifier, items, onItemClick, spacing, changed, defaults, composer, flags);
            }
        }
    }
}
