/*
 * Gives AddressNewViewModel's qualified class name as the lazy map key string for the binds
 * binding; keepFieldType references the class type.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

public final class AddressNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey
{
  static AddressNewViewModel keepFieldType =  null;
  
  public static String lazyClassKeyName =  "com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel";
  
}
