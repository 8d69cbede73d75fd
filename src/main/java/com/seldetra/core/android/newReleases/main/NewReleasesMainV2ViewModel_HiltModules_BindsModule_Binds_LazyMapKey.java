package com.seldetra.core.android.newReleases.main;

/**
 * A proxy key class to generate Hilt ViewModel @LazyClassKeyMap entries.
 */
public final class NewReleasesMainV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, since the key is this string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel";

  /**
   * Never assigned; only its declared type links this key to the view model class.
   */
  static NewReleasesMainV2ViewModel keepFieldType;
}
