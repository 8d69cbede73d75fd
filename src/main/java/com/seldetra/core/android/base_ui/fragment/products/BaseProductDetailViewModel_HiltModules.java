/*
 * Groups two nested holders for BaseProductDetailViewModel: BindsModule declares the view model as
 * a ViewModel binding, and KeyModule.provide returns the constant true. Private constructors keep
 * the outer class and both holders from being instantiated from outside.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import androidx.lifecycle.ViewModel;

public final class BaseProductDetailViewModel_HiltModules {
  private BaseProductDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BaseProductDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
