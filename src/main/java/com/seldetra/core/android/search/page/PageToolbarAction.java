/*
 * Single-argument function around a callback, with value choosing the route. Value 0 casts the
 * argument to SSToolbar and calls SPSearchPageKt.applyToolbarSetup; any other value casts it to
 * String and calls SPSearchPageKt.invokeSearchTerm. An argument of the wrong type throws
 * ClassCastException.
 */
package com.seldetra.core.android.search.page;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class PageToolbarAction implements Function1<Object, Object>
{
    public final int value;
    public final Function1 callback;

    public PageToolbarAction(final Function1 callback, final int value) {
        this.value = value;
        this.callback = callback;
    }
    
    public final Object invoke(final Object o) {
        switch (this.value) {
            default: {
                return SPSearchPageKt.invokeSearchTerm(this.callback, (String)o);
            }
            case 0: {
                return SPSearchPageKt.applyToolbarSetup(this.callback, (SSToolbar)o);
            }
        }
    }
}
