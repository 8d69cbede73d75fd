package com.seldetra.core.android.newReleases.main;

/**
 * A proxy key class to generate Hilt ViewModel @LazyClassKeyMap entries.
 */
public final class NewReleasesMainV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Matches the binds key's name, so both entries name one view model class.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel";

  static NewReleasesMainV2ViewModel keepFieldType;
}
