/*
 * Fills StoreLocatorMainFragment's uiConfig and eventBus fields from two providers. create stores
 * the providers. injectMembers pulls one value from each, uiConfig first, and passes it to the
 * static setters, which can also be called on their own to set one field. The providers are asked
 * again on each call, so sharing of instances depends on their scoping.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import dagger.internal.Provider;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import dagger.MembersInjector;

public final class StoreLocatorMainFragment_MembersInjector implements MembersInjector<StoreLocatorMainFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<LoyaltyEventBus> eventBusProvider;

  private StoreLocatorMainFragment_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<LoyaltyEventBus> eventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<StoreLocatorMainFragment> create(
      Provider<UIConfig> uiConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
    return new StoreLocatorMainFragment_MembersInjector(uiConfigProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(StoreLocatorMainFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectUiConfig(StoreLocatorMainFragment instance, UIConfig uiConfig) {
    // Assigns the field directly, so in StoreLocatorMainFragment the field must not be private for
    // this same-package access to compile.
    instance.uiConfig = uiConfig;
  }

  public static void injectEventBus(StoreLocatorMainFragment instance, LoyaltyEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
