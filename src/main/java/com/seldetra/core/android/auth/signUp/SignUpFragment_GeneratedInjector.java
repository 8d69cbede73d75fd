/*
 * Hilt_SignUpFragment.inject casts to this; injectSignUpFragment sets the fragment's members.
 */
package com.seldetra.core.android.auth.signUp;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
