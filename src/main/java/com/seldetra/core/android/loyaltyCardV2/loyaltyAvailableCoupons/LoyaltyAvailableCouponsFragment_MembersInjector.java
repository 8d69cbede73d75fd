/*
 * Dagger members injector that fills the fragment's UIConfig and eventBus fields. injectMembers
 * asks each provider for a value on every call, UIConfig first, and writes each value straight
 * into its field. Both fields must therefore stay visible to this package.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class LoyaltyAvailableCouponsFragment_MembersInjector implements MembersInjector<LoyaltyAvailableCouponsFragment> {
  private final Provider<UIConfig> uIConfigProvider;

  private final Provider<LoyaltyEventBus> eventBusProvider;

  private LoyaltyAvailableCouponsFragment_MembersInjector(Provider<UIConfig> uIConfigProvider,
      Provider<LoyaltyEventBus> eventBusProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(LoyaltyAvailableCouponsFragment instance) {
    injectUIConfig(instance, uIConfigProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static factory; because the constructor is private, instances come only from here.
   */
  public static MembersInjector<LoyaltyAvailableCouponsFragment> create(
      Provider<UIConfig> uIConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
    return new LoyaltyAvailableCouponsFragment_MembersInjector(uIConfigProvider, eventBusProvider);
  }

  public static void injectEventBus(LoyaltyAvailableCouponsFragment instance,
      LoyaltyEventBus eventBus) {
    // Plain field assignment with no null check, so a null eventBus is stored as is.
    instance.eventBus = eventBus;
  }

  public static void injectUIConfig(LoyaltyAvailableCouponsFragment instance, UIConfig uIConfig) {
    instance.UIConfig = uIConfig;
  }
}
