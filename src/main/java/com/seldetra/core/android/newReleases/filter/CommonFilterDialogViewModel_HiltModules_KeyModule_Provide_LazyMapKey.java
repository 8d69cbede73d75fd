package com.seldetra.core.android.newReleases.filter;

/**
 * A proxy key class to generate Hilt ViewModel @LazyClassKeyMap entries.
 */
public final class CommonFilterDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same name as the binds key, so both entries point at one view model class.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel";

  /**
   * Never assigned; only its declared type links this key to the view model class.
   */
  static CommonFilterDialogViewModel keepFieldType;
}
