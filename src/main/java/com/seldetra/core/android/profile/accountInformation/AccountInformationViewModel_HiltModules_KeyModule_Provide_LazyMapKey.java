/*
 * Holds AccountInformationViewModel's fully qualified class name in one public static, non-final
 * string field.
 */
package com.seldetra.core.android.profile.accountInformation;

public final class AccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel";
}
