/*
 * Groups two Dagger module holders for CMSPageViewModel: BindsModule declares it as a ViewModel,
 * and KeyModule.provide always returns true. Private constructors stop either holder from being
 * instantiated.
 */
package com.seldetra.core.android.cms.cmsPages;

import androidx.lifecycle.ViewModel;

public final class CMSPageViewModel_HiltModules {
  private CMSPageViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(CMSPageViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
