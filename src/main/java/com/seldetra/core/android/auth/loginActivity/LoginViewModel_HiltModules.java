/*
 * Groups two nested holders for the LoginViewModel binding: an abstract binds method from
 * LoginViewModel to ViewModel, and a key provider that returns true.
 */
package com.seldetra.core.android.auth.loginActivity;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
