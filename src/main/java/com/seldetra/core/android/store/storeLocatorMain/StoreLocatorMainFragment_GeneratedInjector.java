/*
 * The component object from generatedComponent implements this, and inject casts to it to fill
 * StoreLocatorMainFragment's fields.
 */
package com.seldetra.core.android.store.storeLocatorMain;

public interface StoreLocatorMainFragment_GeneratedInjector {
  void injectStoreLocatorMainFragment(StoreLocatorMainFragment storeLocatorMainFragment);
}
