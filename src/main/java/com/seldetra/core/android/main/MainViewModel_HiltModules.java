/*
 * Hilt modules for MainViewModel: one binds it as a ViewModel, and the other marks it as having a
 * key.
 */
package com.seldetra.core.android.main;

import androidx.lifecycle.ViewModel;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel type.
     */
    public abstract ViewModel binds(MainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value always returns true and only marks the key as present.
     */
    public static boolean provide() {

      return true;
    }
  }
}
