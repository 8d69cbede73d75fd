package com.seldetra.core.android.product.ui;

/**
 * The component is cast to this to inject the dialog fragment.
 */
public interface ProductSelectSizeDialogFragment_GeneratedInjector {
    void injectProductSelectSizeDialogFragment(final ProductSelectSizeDialogFragment p0);
}
