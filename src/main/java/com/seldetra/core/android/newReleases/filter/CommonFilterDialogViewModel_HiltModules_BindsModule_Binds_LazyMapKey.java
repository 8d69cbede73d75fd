package com.seldetra.core.android.newReleases.filter;

/**
 * A proxy key class to generate Hilt ViewModel @LazyClassKeyMap entries.
 */
public final class CommonFilterDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, since the key is this string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel";

  /**
   * Never assigned; only its declared type links this key to the view model class.
   */
  static CommonFilterDialogViewModel keepFieldType;
}
