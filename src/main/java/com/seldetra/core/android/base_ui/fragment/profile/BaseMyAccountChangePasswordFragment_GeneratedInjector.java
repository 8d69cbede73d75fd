/*
 * Injector interface the generated component is cast to when injecting the change-password
 * fragment.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public interface BaseMyAccountChangePasswordFragment_GeneratedInjector {
  void injectBaseMyAccountChangePasswordFragment(
      BaseMyAccountChangePasswordFragment baseMyAccountChangePasswordFragment);
}
