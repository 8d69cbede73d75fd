/*
 * Hilt_ChangePasswordFragment.inject casts its component to this type to inject the fragment.
 */
package com.seldetra.core.android.profile.changePassword;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
