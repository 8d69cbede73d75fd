package com.seldetra.core.android.shopCatalog;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

import androidx.paging.PageEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

// Forwards the toolbar (case 0) or a page event (otherwise) together with the page state.
public final class ShopCatalogToolbarCallback implements Function1 {
    public final int caseIndex;
    public final Function1 function;
    public final State pageState;

    /**
     * The state arrives as MutableState but is kept as State. Case 0 expects an SSToolbar
     * argument, any other index a PageEvent.
     */
    public ShopCatalogToolbarCallback(int caseIndex, Function1 function, MutableState state) {
        this.caseIndex = caseIndex;
        this.pageState = state;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        State state = this.pageState;
        Function1 function = this.function;
        // Both branches get the same state and function; only the casted argument type differs.
        switch (index) {
            case 0:
                return ShopCatalogPageKt.setupToolbar(state, function, (SSToolbar) obj);
            default:
                return ShopCatalogPageKt.onPageEvent(state, function, (PageEvent) obj);
        }
    }
}
