/*
 * Groups two modules that cannot be instantiated: BindsModule maps CommonOptionViewModel to the
 * ViewModel type, and KeyModule.provide returns a constant true.
 */
package com.seldetra.core.android.main.commonDialog;

import androidx.lifecycle.ViewModel;

public final class CommonOptionViewModel_HiltModules {
  private CommonOptionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CommonOptionViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
