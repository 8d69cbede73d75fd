/*
 * Hilt module holders for the view model. BindsModule binds ChangePasswordViewModel as a
 * ViewModel, and KeyModule.provide always returns true.
 */
package com.seldetra.core.android.profile.changePassword;

import androidx.lifecycle.ViewModel;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChangePasswordViewModel viewModel);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
