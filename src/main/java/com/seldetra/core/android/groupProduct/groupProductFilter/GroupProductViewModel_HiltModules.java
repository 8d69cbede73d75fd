/*
 * Groups two holders that cannot be instantiated: BindsModule exposes GroupProductViewModel as a
 * ViewModel, and KeyModule's provide always returns true.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import androidx.lifecycle.ViewModel;

public final class GroupProductViewModel_HiltModules {
  private GroupProductViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GroupProductViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
