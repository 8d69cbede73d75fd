/*
 * Interface the dialog's component is cast to so that AddToCartProgressDialog gets injected.
 */
package com.seldetra.core.android.product.ui;

public interface AddToCartProgressDialog_GeneratedInjector {
    void injectAddToCartProgressDialog(final AddToCartProgressDialog p0);
}
