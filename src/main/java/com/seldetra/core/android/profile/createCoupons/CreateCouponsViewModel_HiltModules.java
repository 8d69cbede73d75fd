/*
 * Holds two nested modules for CreateCouponsViewModel: KeyModule returns true from provide, and
 * BindsModule declares the view model bound as a ViewModel.
 */
package com.seldetra.core.android.profile.createCoupons;

import androidx.lifecycle.ViewModel;

public final class CreateCouponsViewModel_HiltModules {
  private CreateCouponsViewModel_HiltModules() {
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

    public abstract ViewModel binds(CreateCouponsViewModel vm);
  }
}
