/*
 * Carries the same qualified class-name key as the BindsModule counterpart, with a field typed
 * CommonOptionViewModel.
 */
package com.seldetra.core.android.main.commonDialog;

public final class CommonOptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommonOptionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.main.commonDialog.CommonOptionViewModel";
}
