package com.seldetra.core.android.main;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;

import pp.c_2;

/**
 * Sets the activity's uiConfig on each injection. The Object overload throws ClassCastException
 * for any other type.
 */
public final class FullScannerActivity_MembersInjector implements a_2 {
  private final c_2 uiConfigProvider;

  private FullScannerActivity_MembersInjector(c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2 create(c_2 uiConfigProvider) {
    return new FullScannerActivity_MembersInjector(uiConfigProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((FullScannerActivity) instance);
  }

  public void injectMembers(FullScannerActivity instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(FullScannerActivity instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
