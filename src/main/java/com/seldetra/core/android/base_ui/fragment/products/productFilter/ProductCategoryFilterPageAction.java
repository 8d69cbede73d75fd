/*
 * One-argument lambda for the filter page, with two forms fixed by which constructor is used. Kind
 * 0 receives a LazyListScope and fills the filter groups from two states and the view model. Kind
 * 1 receives a Boolean and toggles fast shipping for its stored FilterProductOption, using the
 * same view model and a state.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.seldetra.core.android.base_ui.model.FilterProductOption;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class ProductCategoryFilterPageAction implements Function1 {

    // Selects which lambda body the invocation is forwarded to.
    public final int kind;

    // A state for kind 0, a FilterProductOption otherwise.
    public final Object value;

    /**
     * The first MutableState argument of the kind 0 constructor, or the MutableState argument of
     * the kind 1 constructor; it is passed to both targets.
     */
    public final State state;

    public final ProductCategoryFilterViewModel viewModel;

    /**
     * Kind 0 keeps the filter state in value; invoke later casts it to State.
     */
    public ProductCategoryFilterPageAction(MutableState state, MutableState filterState, ProductCategoryFilterViewModel viewModel) {
        this.kind = 0;
        this.state = state;
        this.value = filterState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the two constructors set kind, so only 0 and 1 ever occur here.
        switch (this.kind) {
            case 0:
                State filterState = (State) this.value;
                return ProductCategoryFilterPageKt.populateFilterGroupsList(this.state, filterState, this.viewModel, (LazyListScope) obj);
            default:
                // The argument is unboxed, so a null instead of a Boolean throws
                // NullPointerException.
                return ProductCategoryFilterPageKt.toggleFastShippingItem(this.viewModel, (FilterProductOption) this.value, this.state, ((Boolean) obj).booleanValue());
        }
    }

    /**
     * The view model comes first here, which separates this overload from the kind 0 constructor
     * by parameter types.
     */
    public ProductCategoryFilterPageAction(ProductCategoryFilterViewModel viewModel, FilterProductOption filterProductOption, MutableState state) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.value = filterProductOption;
        this.state = state;
    }
}
