/*
 * Provider for KeyModule's flag: create returns one shared instance held by InstanceHolder, and
 * get boxes the true value that KeyModule.provide returns.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

import dagger.internal.Provider;

public final class AddressNewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressNewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first touches this holder, and JVM class initialization
   * runs once, so every create call returns the same object without locking.
   */
  public static final class InstanceHolder {
    static final AddressNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressNewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
