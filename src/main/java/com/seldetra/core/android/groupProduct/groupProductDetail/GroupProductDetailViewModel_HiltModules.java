/*
 * Groups the two Hilt modules that register GroupProductDetailViewModel. BindsModule maps the
 * concrete view model to the ViewModel type, and KeyModule contributes a true flag for it. The
 * private constructor keeps the outer class from being instantiated elsewhere.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import androidx.lifecycle.ViewModel;

public final class GroupProductDetailViewModel_HiltModules {
  private GroupProductDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GroupProductDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
