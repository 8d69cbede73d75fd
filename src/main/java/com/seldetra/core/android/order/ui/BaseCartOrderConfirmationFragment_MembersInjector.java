/*
 * Holds providers for a UI config and a Moshi instance and writes one value from each into a cart
 * order confirmation fragment's fields. The dependency graph calls create() once and then
 * injectMembers() for each fragment.
 */
package com.seldetra.core.android.order.ui;

import com.seldetra.core.android.common.config.UIConfig;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class BaseCartOrderConfirmationFragment_MembersInjector implements MembersInjector<BaseCartOrderConfirmationFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<Moshi> moshiProvider;

  private BaseCartOrderConfirmationFragment_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<Moshi> moshiProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<BaseCartOrderConfirmationFragment> create(
      Provider<UIConfig> uiConfigProvider, Provider<Moshi> moshiProvider) {
    return new BaseCartOrderConfirmationFragment_MembersInjector(uiConfigProvider, moshiProvider);
  }

  @Override
  public void injectMembers(BaseCartOrderConfirmationFragment instance) {
    // Each provider is asked for a value on every injection, so each fragment gets whatever
    // instance its provider hands out at that moment.
    injectUiConfig(instance, uiConfigProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * This is static, so a caller can set the field on an instance directly without going through a
   * provider.
   */
  public static void injectUiConfig(BaseCartOrderConfirmationFragment instance,
      UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectMoshi(BaseCartOrderConfirmationFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
