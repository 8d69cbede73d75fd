/*
 * Supplies the body of a lazy list for the Nextopia filter page. When invoked with a
 * LazyListScope, it passes the two stored states and the view model to
 * ProductCategoryFilterNextopiaPageKt.filterListContent and returns that call's result. An
 * argument that is not a LazyListScope fails the cast.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class NextopiaFilterResultHandler implements Function1 {
    public final State ownerState;
    public final State uiState;
    public final ProductCategoryFilterNextopiaViewModel viewModel;

    /**
     * The two MutableStates are kept as read-only State fields, in the order ownerState then
     * uiState, and are handed on in that order.
     */
    public NextopiaFilterResultHandler(MutableState mutableState2, MutableState mutableState22, ProductCategoryFilterNextopiaViewModel productCategoryFilterNextopiaViewModel) {
        this.ownerState = mutableState2;
        this.uiState = mutableState22;
        this.viewModel = productCategoryFilterNextopiaViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        return ProductCategoryFilterNextopiaPageKt.filterListContent(this.ownerState, this.uiState, this.viewModel, (LazyListScope) p0);
    }
}
