/*
 * Supplies the KeyModule flag through a Factory. get boxes the boolean from provide, which
 * delegates to KeyModule.provide, and create hands back one shared instance held in
 * InstanceHolder.
 */
package com.seldetra.core.android.addressBook.ui;

import dagger.internal.Factory;

public final class AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AddressesLoqateViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this when InstanceHolder is first initialized, which happens on the first
     * getInstance call.
     */
    private static final AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
