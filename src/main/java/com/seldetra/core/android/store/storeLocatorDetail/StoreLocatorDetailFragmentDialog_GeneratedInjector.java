/*
 * Injection entry point that Hilt_StoreLocatorDetailFragmentDialog.inject casts its component to
 * and then calls.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

public interface StoreLocatorDetailFragmentDialog_GeneratedInjector {
    void injectStoreLocatorDetailFragmentDialog(StoreLocatorDetailFragmentDialog storeLocatorDetailFragmentDialog);
}
