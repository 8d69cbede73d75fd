/*
 * Keeps the view model's qualified class name as a string key, plus a field typed with that class.
 */
package com.seldetra.core.android.profile.deleteAccount;

public final class DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeleteAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel";
}
