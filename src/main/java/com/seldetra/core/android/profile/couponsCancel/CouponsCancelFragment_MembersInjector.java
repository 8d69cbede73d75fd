/*
 * Fills the UIConfig field of a CouponsCancelFragment from a provider. create wraps the provider,
 * because the constructor is private. injectMembers asks the provider for one value on each call
 * and hands it to injectUIConfig. injectUIConfig writes the field directly, so the field must be
 * reachable from this package.
 */
package com.seldetra.core.android.profile.couponsCancel;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponsCancelFragment_MembersInjector implements MembersInjector<CouponsCancelFragment> {
  private final Provider<UIConfig> uIConfigProvider;

  private CouponsCancelFragment_MembersInjector(Provider<UIConfig> uIConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
  }

  public static MembersInjector<CouponsCancelFragment> create(
      Provider<UIConfig> uIConfigProvider) {
    return new CouponsCancelFragment_MembersInjector(uIConfigProvider);
  }

  @Override
  public void injectMembers(CouponsCancelFragment instance) {
    // Calls get() again on every injection, so whether two fragments share one UIConfig depends on
    // how the provider is scoped.
    injectUIConfig(instance, uIConfigProvider.get());
  }

  public static void injectUIConfig(CouponsCancelFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }
}
