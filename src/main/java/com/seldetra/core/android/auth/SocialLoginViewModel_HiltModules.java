/*
 * Groups two holder classes, neither instantiable through its private constructor. BindsModule
 * declares an abstract binds method that takes a SocialLoginViewModel and returns a ViewModel, and
 * KeyModule.provide always returns true.
 */
package com.seldetra.core.android.auth;

import androidx.lifecycle.ViewModel;

public final class SocialLoginViewModel_HiltModules {
  private SocialLoginViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SocialLoginViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
