/*
 * Declares the one method a component implements to fill an AccountInformationFragment's fields.
 */
package com.seldetra.core.android.profile.accountInformation;

public interface AccountInformationFragment_GeneratedInjector {
  void injectAccountInformationFragment(AccountInformationFragment accountInformationFragment);
}
