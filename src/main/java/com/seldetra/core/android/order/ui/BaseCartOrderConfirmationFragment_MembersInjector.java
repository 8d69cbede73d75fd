package com.seldetra.core.android.order.ui;

import com.seldetra.core.android.common.config.UIConfig;

import cp.l0_2;

import ep.a_2;

import pp.c_2;

/**
 * Fills the fragment's uiConfig and moshi fields. Construct it only through create().
 */
public final class BaseCartOrderConfirmationFragment_MembersInjector implements a_2<BaseCartOrderConfirmationFragment> {
  private final c_2<UIConfig> uiConfigProvider;

  private final c_2<l0_2> moshiProvider;

  private BaseCartOrderConfirmationFragment_MembersInjector(c_2<UIConfig> uiConfigProvider,
      c_2<l0_2> moshiProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  public static a_2<BaseCartOrderConfirmationFragment> create(
      c_2<UIConfig> uiConfigProvider, c_2<l0_2> moshiProvider) {
    return new BaseCartOrderConfirmationFragment_MembersInjector(uiConfigProvider, moshiProvider);
  }

  @Override
  public void injectMembers(BaseCartOrderConfirmationFragment instance) {
    // Each call asks both providers again, so repeated injection may assign new instances.
    injectUiConfig(instance, uiConfigProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * Static setters let callers assign a value they already hold.
   */
  public static void injectUiConfig(BaseCartOrderConfirmationFragment instance,
      UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectMoshi(BaseCartOrderConfirmationFragment instance, l0_2 moshi) {
    instance.moshi = moshi;
  }
}
