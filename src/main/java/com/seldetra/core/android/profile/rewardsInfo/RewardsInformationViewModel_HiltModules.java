/*
 * Groups two modules for RewardsInformationViewModel: BindsModule maps it to the ViewModel type,
 * and KeyModule supplies a boolean for its key.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import androidx.lifecycle.ViewModel;

public final class RewardsInformationViewModel_HiltModules {
  private RewardsInformationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RewardsInformationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true, read through the KeyModule provide factory.
     */
    public static boolean provide() {
      return true;
    }
  }
}
