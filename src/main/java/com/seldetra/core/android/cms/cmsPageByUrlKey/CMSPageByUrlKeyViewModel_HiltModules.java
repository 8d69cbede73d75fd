/*
 * Holds two nested holders for CMSPageByUrlKeyViewModel. BindsModule declares an abstract binding
 * of it to ViewModel, and KeyModule.provide returns the constant true. Every constructor is
 * private.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

import androidx.lifecycle.ViewModel;

public final class CMSPageByUrlKeyViewModel_HiltModules {
  private CMSPageByUrlKeyViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CMSPageByUrlKeyViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
