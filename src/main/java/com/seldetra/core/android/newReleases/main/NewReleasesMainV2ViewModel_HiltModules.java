package com.seldetra.core.android.newReleases.main;

import androidx.lifecycle.ViewModel;

public final class NewReleasesMainV2ViewModel_HiltModules {
  private NewReleasesMainV2ViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; it only declares that this view model is bound as a ViewModel.
     */
    public abstract ViewModel binds(NewReleasesMainV2ViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, whatever the call.
     */
    public static boolean provide() {
      return true;
    }
  }
}
