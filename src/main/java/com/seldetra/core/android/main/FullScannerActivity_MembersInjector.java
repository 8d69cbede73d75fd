/*
 * Fills the scanner activity's uiConfig field from its provider.
 */
package com.seldetra.core.android.main;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class FullScannerActivity_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private FullScannerActivity_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new FullScannerActivity_MembersInjector(uiConfigProvider);
  }

  /**
   * Untyped overload; a non-FullScannerActivity argument throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((FullScannerActivity) instance);
  }

  public void injectMembers(FullScannerActivity instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(FullScannerActivity instance, UIConfig uiConfig) {
    // Assigns the field directly, so it must remain package-visible.
    instance.uiConfig = uiConfig;
  }
}
