/*
 * Holds two nested modules for AddressesLoqateViewModel: BindsModule maps the view model to the
 * ViewModel type, and KeyModule supplies a true flag.
 */
package com.seldetra.core.android.addressBook.ui;

import androidx.lifecycle.ViewModel;

public final class AddressesLoqateViewModel_HiltModules {
  private AddressesLoqateViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddressesLoqateViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
