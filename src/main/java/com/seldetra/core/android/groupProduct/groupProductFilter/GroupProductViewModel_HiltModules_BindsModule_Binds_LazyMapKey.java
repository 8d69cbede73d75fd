/*
 * Holds GroupProductViewModel's fully qualified name as a string, which must stay in step with any
 * rename.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

// Accessor for lazy keys
public final class GroupProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GroupProductViewModel keepFieldType;
  
  public static String lazyClassKeyName = "com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel";
}
