/*
 * Stores the same fully qualified GroupProductViewModel name as the BindsModule key holder, and
 * both strings must match the class.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

// Accessor for lazy keys
public final class GroupProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GroupProductViewModel keepFieldType;
  
  public static String lazyClassKeyName = "com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel";
}
