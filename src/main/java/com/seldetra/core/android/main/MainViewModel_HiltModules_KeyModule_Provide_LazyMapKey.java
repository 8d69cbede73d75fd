/*
 * Class-name key for MainViewModel's key-module entry; keepFieldType keeps the type referenced.
 */
package com.seldetra.core.android.main;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.main.MainViewModel";
}
