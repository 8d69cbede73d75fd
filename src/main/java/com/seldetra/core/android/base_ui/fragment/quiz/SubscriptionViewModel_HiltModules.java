/*
 * Holds the Hilt modules for SubscriptionViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule.provide always returns true.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import androidx.lifecycle.ViewModel;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
