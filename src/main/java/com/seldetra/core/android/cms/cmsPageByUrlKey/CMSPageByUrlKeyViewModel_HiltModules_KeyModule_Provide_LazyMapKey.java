/*
 * Same class-name string and type reference as the Binds key holder, here for the KeyModule
 * provide entry.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

public final class CMSPageByUrlKeyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CMSPageByUrlKeyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel";
}
