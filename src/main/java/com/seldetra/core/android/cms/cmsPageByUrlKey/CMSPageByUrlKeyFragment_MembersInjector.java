package com.seldetra.core.android.cms.cmsPageByUrlKey;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;

import pp.c_2;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CMSPageByUrlKeyFragment_MembersInjector implements a_2 {
  // UIConfig is fetched from the provider on every injectMembers call, not stored here.
  private final c_2 uiConfigProvider;

  private CMSPageByUrlKeyFragment_MembersInjector(c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2 create(c_2 uiConfigProvider) {
    return new CMSPageByUrlKeyFragment_MembersInjector(uiConfigProvider);
  }

  // Untyped entry point. An argument that is not a CMSPageByUrlKeyFragment throws
  // ClassCastException.
  public void injectMembers(Object instance) {
    injectMembers((CMSPageByUrlKeyFragment) instance);
  }

  public void injectMembers(CMSPageByUrlKeyFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  // Assigns the field directly, so uiConfig must stay visible to this package.
  public static void injectUiConfig(CMSPageByUrlKeyFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
