/*
 * Groups the Hilt module pieces for AddressBookListViewModel. BindsModule binds it as a ViewModel,
 * and KeyModule.provide returns true for its key.
 */
package com.seldetra.core.android.addressBook.ui;

import androidx.lifecycle.ViewModel;

public final class AddressBookListViewModel_HiltModules {
  private AddressBookListViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(AddressBookListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
