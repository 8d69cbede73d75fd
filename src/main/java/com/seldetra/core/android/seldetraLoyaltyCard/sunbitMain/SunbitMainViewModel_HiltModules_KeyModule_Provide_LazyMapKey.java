/*
 * Holds the SunbitMainViewModel class name as a string key for the KeyModule binding, with a
 * static field typed as that class.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

public final class SunbitMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SunbitMainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel";
}
