/*
 * Contract the fragment component implements to inject a ProductMyStoreSelectorDialog.
 */
package com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector;

public interface ProductMyStoreSelectorDialog_GeneratedInjector {
   void injectProductMyStoreSelectorDialog(ProductMyStoreSelectorDialog dialog);
}
