/*
 * Carries the view model's fully qualified class name as a string, with keepFieldType referencing
 * the type itself.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

public final class CMSPageByUrlKeyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CMSPageByUrlKeyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel";
}
