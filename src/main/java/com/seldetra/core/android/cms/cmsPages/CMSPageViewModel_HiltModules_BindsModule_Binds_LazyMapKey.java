/*
 * Holds CMSPageViewModel's fully qualified name as a string map key, plus a field typed to the
 * class.
 */
package com.seldetra.core.android.cms.cmsPages;

public final class CMSPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CMSPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.cms.cmsPages.CMSPageViewModel" ;
}
