/*
 * Holds the two Hilt module parts for AddressNewViewModel: KeyModule's provide returns true for
 * its key, and BindsModule binds the concrete view model as a ViewModel.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

import androidx.lifecycle.ViewModel;

public final class AddressNewViewModel_HiltModules
{
  
  private AddressNewViewModel_HiltModules() {}
  
  public static final class KeyModule
  {
    
    private KeyModule() {}
    public static boolean provide() {return true;}
  }
  
  public abstract static class BindsModule
  {
    
    private BindsModule() {}
    public abstract ViewModel binds(AddressNewViewModel viewModel);
  }
}
