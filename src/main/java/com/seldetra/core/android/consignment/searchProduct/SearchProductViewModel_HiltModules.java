/*
 * Groups two holders for SearchProductViewModel: BindsModule declares an abstract binds returning
 * it as a ViewModel, and KeyModule.provide always returns true.
 */
package com.seldetra.core.android.consignment.searchProduct;

import androidx.lifecycle.ViewModel;

public final class SearchProductViewModel_HiltModules {
  private SearchProductViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchProductViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
