/*
 * Container for two nested modules: BindsModule exposes StoreLocatorMainViewModel as a ViewModel,
 * and KeyModule supplies a true flag for the same view model.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import androidx.lifecycle.ViewModel;

public final class StoreLocatorMainViewModel_HiltModules {
  private StoreLocatorMainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(StoreLocatorMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
