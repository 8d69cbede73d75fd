/*
 * Pairs a string form of GroupProductDetailViewModel's full class name with a field typed as that
 * class, for the provide method of KeyModule.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

public final class GroupProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The map key string for {@link
   * com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel}.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel";

  /**
   * Never assigned here; only its declared type links this class to GroupProductDetailViewModel.
   */
  static GroupProductDetailViewModel keepFieldType;
}
