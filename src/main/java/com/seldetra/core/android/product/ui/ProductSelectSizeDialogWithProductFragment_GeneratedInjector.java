package com.seldetra.core.android.product.ui;

/**
 * generatedComponent() is cast to this to inject this fragment.
 */
public interface ProductSelectSizeDialogWithProductFragment_GeneratedInjector {
    void injectProductSelectSizeDialogWithProductFragment(final ProductSelectSizeDialogWithProductFragment p0);
}
