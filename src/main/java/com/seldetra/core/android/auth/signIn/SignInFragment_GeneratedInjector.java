/*
 * Hilt_SignInFragment.inject casts to this; injectSignInFragment sets the fragment's members.
 */
package com.seldetra.core.android.auth.signIn;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
