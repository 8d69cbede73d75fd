/*
 * Exposes KeyModule.provide as a Dagger factory: create returns one shared instance kept in
 * InstanceHolder, and get boxes the true result into a Boolean.
 */
package com.seldetra.core.android.profile.loyaltyCard;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileLoyaltyLegacyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileLoyaltyLegacyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileLoyaltyLegacyViewModel_HiltModules.KeyModule.provide();
  }

  // The nested class defers building the shared instance until create first reads INSTANCE, and it
  // relies on the JVM initializing a class only once.
  public static final class InstanceHolder {
    private static final ProfileLoyaltyLegacyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileLoyaltyLegacyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
