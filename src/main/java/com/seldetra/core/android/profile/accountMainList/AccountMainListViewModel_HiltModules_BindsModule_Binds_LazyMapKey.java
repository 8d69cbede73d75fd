/*
 * Holds AccountMainListViewModel's fully qualified class name in a public static, non-final
 * string.
 */
package com.seldetra.core.android.profile.accountMainList;

public final class AccountMainListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel";
}
