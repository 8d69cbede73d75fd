/*
 * Dagger Provider that builds a fresh CommonOptionViewModel on every get call, while the factory
 * itself is one shared instance held lazily in InstanceHolder.
 */
package com.seldetra.core.android.main.commonDialog;

import dagger.internal.Provider;

public final class CommonOptionViewModel_Factory implements Provider {
  @Override
  public CommonOptionViewModel get() {
    return newInstance();
  }

  public static CommonOptionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The view model takes no dependencies, so a plain constructor call suffices.
   */
  public static CommonOptionViewModel newInstance() {
    return new CommonOptionViewModel();
  }

  public static final class InstanceHolder {
    static final CommonOptionViewModel_Factory INSTANCE = new CommonOptionViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
