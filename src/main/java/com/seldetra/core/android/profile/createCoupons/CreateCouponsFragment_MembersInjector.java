/*
 * Fills three fields of a CreateCouponsFragment: UIConfig, rewardsConfig and eventBus. create
 * stores one provider per field, because the constructor is private. injectMembers pulls one value
 * from each provider and writes it through the matching static setter. Each setter assigns its
 * field directly, so these fields must be reachable from this package. The setters can also be
 * called one at a time to set a single field without touching the other two.
 */
package com.seldetra.core.android.profile.createCoupons;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCouponsFragment_MembersInjector implements MembersInjector<CreateCouponsFragment> {
  private final Provider<UIConfig> uIConfigProvider;

  private final Provider<RewardsConfig> rewardsConfigProvider;

  private final Provider<LoyaltyEventBus> eventBusProvider;

  private CreateCouponsFragment_MembersInjector(Provider<UIConfig> uIConfigProvider,
      Provider<RewardsConfig> rewardsConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<CreateCouponsFragment> create(
      Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider,
      Provider<LoyaltyEventBus> eventBusProvider) {
    return new CreateCouponsFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(CreateCouponsFragment instance) {
    // Fields are set in UIConfig, rewardsConfig, eventBus order, so a provider that throws leaves
    // the later fields unset.
    injectUIConfig(instance, uIConfigProvider.get());
    injectRewardsConfig(instance, rewardsConfigProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectUIConfig(CreateCouponsFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(CreateCouponsFragment instance,
      RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }

  public static void injectEventBus(CreateCouponsFragment instance, LoyaltyEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
