/*
 * Holds only the module. Both get() and the static method call the module's no-argument
 * provideNavigation and reject a null BaseNavigator.
 */
package com.dalvomex.activity.di;

import com.seldetra.core.android.base_ui.navigator.BaseNavigator;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class DalvomexModule_ProvideNavigationFactory implements Provider {
  private final DalvomexModule module;

  private DalvomexModule_ProvideNavigationFactory(DalvomexModule module) {
    this.module = module;
  }

  @Override
  public BaseNavigator get() {
    return provideNavigation(module);
  }

  public static DalvomexModule_ProvideNavigationFactory create(DalvomexModule module) {
    return new DalvomexModule_ProvideNavigationFactory(module);
  }

  public static BaseNavigator provideNavigation(DalvomexModule instance) {
    BaseNavigator navigator = instance.provideNavigation();
    // Throws NullPointerException on null, so callers of get() can rely on a non-null navigator.
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
