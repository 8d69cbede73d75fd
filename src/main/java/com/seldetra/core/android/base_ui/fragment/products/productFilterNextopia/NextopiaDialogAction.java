/*
 * Turns one of three dialog operations into a no-argument callback: kind 0 closes the Nextopia
 * filter dialog, kind 1 applies the filter and any other kind resets it. Each branch passes the
 * stored dialog to a static helper and returns that helper's result.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

import kotlin.jvm.functions.Function0;

public final class NextopiaDialogAction implements Function0 {
    // Selects which dialog action this forwards to
    public final int kind;
    public final ProductCategoryFilterNextopiaDialog dialog;

    public NextopiaDialogAction(ProductCategoryFilterNextopiaDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductCategoryFilterNextopiaDialog$onCreateView$1$1$1.closeDialog(this.dialog);
            case 1:
                return ProductCategoryFilterNextopiaDialog$onCreateView$1$1$1.applyFilter(this.dialog);
            default:
                return ProductCategoryFilterNextopiaDialog$onCreateView$1$1$1.resetFilter(this.dialog);
        }
    }
}
