/*
 * Fills the UIConfig field of a CMSPageByUrlKeyFragment from a provider. create wraps the
 * provider, and injectMembers fetches one value per call and hands it to injectUiConfig, which
 * writes the field directly.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CMSPageByUrlKeyFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private CMSPageByUrlKeyFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new CMSPageByUrlKeyFragment_MembersInjector(uiConfigProvider);
  }

  // Bridge for the raw MembersInjector interface; a non-fragment argument throws
  // ClassCastException.
  public void injectMembers(Object instance) {
    injectMembers((CMSPageByUrlKeyFragment) instance);
  }

  public void injectMembers(CMSPageByUrlKeyFragment instance) {
    // Calls get on each injection, so whether instances are shared depends on the provider.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(CMSPageByUrlKeyFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
