/*
 * Hilt module holders for the view model. BindsModule binds BalanceHistoryDetailViewModel as a
 * ViewModel, and KeyModule.provide always returns true.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

import androidx.lifecycle.ViewModel;

public final class BalanceHistoryDetailViewModel_HiltModules {
  private BalanceHistoryDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BalanceHistoryDetailViewModel viewModel);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
