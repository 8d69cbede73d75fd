/*
 * Forwards each delivered fragment result, with the dialog, to
 * SPSearchFilterDialog.onStoreSelected$lambda$4.
 */
package com.seldetra.core.android.search.search.filter;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class SPSearchFilterResultListener implements FragmentResultListener {
    public final SPSearchFilterDialog dialog;

    public SPSearchFilterResultListener(SPSearchFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void b(Bundle bundle, String str) {
        // The target takes the string before the bundle, the reverse of this method's parameters.
        SPSearchFilterDialog.onStoreSelected$lambda$4(this.dialog, str, bundle);
    }
}
