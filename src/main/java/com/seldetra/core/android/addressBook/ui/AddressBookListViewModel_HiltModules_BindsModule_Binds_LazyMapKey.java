package com.seldetra.core.android.addressBook.ui;

public final class AddressBookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static AddressBookListViewModel keepFieldType;

  /**
   * Must stay equal to AddressBookListViewModel's fully qualified class name. Moving or renaming
   * the class needs this string updated.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.addressBook.ui.AddressBookListViewModel";
}
