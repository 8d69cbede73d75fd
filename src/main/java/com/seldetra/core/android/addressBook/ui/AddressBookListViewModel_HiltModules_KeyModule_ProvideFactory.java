/*
 * Exposes KeyModule.provide as a Provider<Boolean>. create returns one shared instance kept in
 * InstanceHolder, and get just delegates to provide, which yields true.
 */
package com.seldetra.core.android.addressBook.ui;

import dagger.internal.Provider;

public final class AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressBookListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder lets the JVM build the single instance lazily, and thread-safely, the first
   * time create touches it.
   */
  public static final class InstanceHolder {
    static final AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
