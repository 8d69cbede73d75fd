/*
 * Container for two nested modules: BindsModule exposes RewardsRulesViewModel as a ViewModel, and
 * KeyModule supplies a true flag for that same view model.
 */
package com.seldetra.core.android.profile.rewardsRules;

import androidx.lifecycle.ViewModel;

public final class RewardsRulesViewModel_HiltModules {
  private RewardsRulesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RewardsRulesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
