/*
 * Holds two nested modules for LegacyRewardsViewModel: KeyModule, whose provide() returns the
 * constant true, and BindsModule, which declares the view model as a ViewModel.
 */
package com.seldetra.core.android.profile.legacyRewards;

import androidx.lifecycle.ViewModel;

public final class LegacyRewardsViewModel_HiltModules {
  private LegacyRewardsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LegacyRewardsViewModel vm);
  }
}
