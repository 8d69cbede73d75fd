package com.seldetra.core.android.newReleases.filter;

import androidx.lifecycle.ViewModel;

public final class CommonFilterDialogViewModel_HiltModules {
  private CommonFilterDialogViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; it only declares that this view model is bound as a ViewModel.
     */
    public abstract ViewModel binds(CommonFilterDialogViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, whatever the call; nothing can change it.
     */
    public static boolean provide() {
      return true;
    }
  }
}
