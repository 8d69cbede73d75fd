/*
 * Groups two Hilt modules for SunbitMainViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies the Boolean key value.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import androidx.lifecycle.ViewModel;

public final class SunbitMainViewModel_HiltModules {
  private SunbitMainViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SunbitMainViewModel sunbitMainViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant true, which KeyModule_ProvideFactory passes on.
     */
    public static boolean provide() {
      return true;
    }
  }
}
