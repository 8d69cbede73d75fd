/*
 * Forwards each fragment result it receives to the dialog's static onStoreResultReceived.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class ProductCategoryFilterResultListener implements FragmentResultListener {

    public final ProductCategoryFilterDialog dialog;

    public ProductCategoryFilterResultListener(ProductCategoryFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void b(Bundle bundle, String str) {
        // The listener receives the bundle first and the string second, and passes them on in the
        // reverse order, after the dialog.
        ProductCategoryFilterDialog.onStoreResultReceived(this.dialog, str, bundle);
    }
}
