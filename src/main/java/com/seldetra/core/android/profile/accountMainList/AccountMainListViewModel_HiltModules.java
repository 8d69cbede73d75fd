/*
 * KeyModule.provide returns the constant true and reads no state.
 */
package com.seldetra.core.android.profile.accountMainList;

public final class AccountMainListViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
