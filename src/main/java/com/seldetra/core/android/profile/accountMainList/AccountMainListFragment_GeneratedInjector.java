/*
 * Declares the one method a component implements to fill an AccountMainListFragment's fields.
 */
package com.seldetra.core.android.profile.accountMainList;

public interface AccountMainListFragment_GeneratedInjector {
  void injectAccountMainListFragment(AccountMainListFragment accountMainListFragment);
}
