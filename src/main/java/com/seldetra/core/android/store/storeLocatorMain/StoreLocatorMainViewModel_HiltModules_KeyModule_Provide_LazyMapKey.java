/*
 * Keys the view model by its fully qualified class name, with a typed static field that references
 * the class.
 */
package com.seldetra.core.android.store.storeLocatorMain;

public final class StoreLocatorMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StoreLocatorMainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel";
}
