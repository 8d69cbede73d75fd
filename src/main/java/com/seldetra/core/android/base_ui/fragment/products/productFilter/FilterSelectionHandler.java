/*
 * Adapts a one-argument callback to one of two page handlers, chosen by kind. Kind 0 treats the
 * argument as a checkbox Boolean and forwards it, with a category filter view model and option, to
 * ProductCategoryFilterPageKt.onOptionCheckedChange. Any other kind treats the argument as a
 * selected String and forwards it to ShopCatalogPageKt.onCatalogSelection. The stored slots are
 * untyped, and each branch casts them to what its target expects, so whoever builds the handler
 * must fill them to match the kind.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.seldetra.core.android.base_ui.model.FilterProductOption;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import lists.StoreSelectionState;

public final class FilterSelectionHandler implements Function1 {
    // Selects which page callback this handler forwards to
    public final int kind;
    /**
     * model, option, onSelect, onClear and state change type by kind; for example, onClear is read
     * as a State in kind 0 and as a String in the catalog branch.
     */
    public final Object model;
    public final Object option;
    public final Function1 callback;
    public final Object onSelect;
    public final Object onClear;
    public final State navigator;
    public final Object state;

    /**
     * navigator is accepted as MutableState but stored as State. The catalog branch casts it back
     * to MutableState.
     */
    public FilterSelectionHandler(Object model, Object option, Function1 callback, Object onSelect, Object onClear, MutableState navigator, Object state, int kind) {
        this.kind = kind;
        this.model = model;
        this.option = option;
        this.callback = callback;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.navigator = navigator;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any kind other than 0 falls to the catalog branch, so 1, 2 or -1 all mean catalog
        // selection; a slot holding the wrong type fails with ClassCastException here, not in the
        // constructor.
        switch (this.kind) {
            case 0:
                ProductCategoryFilterViewModel productCategoryFilterViewModel = (ProductCategoryFilterViewModel) this.model;
                FilterProductOption filterProductOption = (FilterProductOption) this.option;
                Function1 onSelect = (Function1) this.onSelect;
                State navigator = (State) this.onClear;
                State state = (State) this.state;
                // p0 is unboxed to a primitive, so a null argument throws NullPointerException
                // before the page function runs.
                return ProductCategoryFilterPageKt.onOptionCheckedChange(productCategoryFilterViewModel, filterProductOption, this.callback, onSelect, navigator, this.navigator, state, ((Boolean) p0).booleanValue());
            default:
                CoroutineScope scope = (CoroutineScope) this.model;
                String str = (String) this.option;
                UIConfig uIConfig = (UIConfig) this.onSelect;
                // The String argument and the stored slots pass through unchanged, and whatever
                // onCatalogSelection returns becomes this handler's result.
                return ShopCatalogPageKt.onCatalogSelection(scope, str, this.callback, uIConfig, (String) this.onClear, (MutableState) this.navigator, (StoreSelectionState) this.state, (String) p0);
        }
    }
}
