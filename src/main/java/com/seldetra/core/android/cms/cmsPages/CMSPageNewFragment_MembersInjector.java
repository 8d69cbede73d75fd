/*
 * Supplies a Dagger MembersInjector that writes a UIConfig into CMSPageNewFragment's uiConfig
 * field. create wraps a provider, and injectMembers asks that provider for a value on each call
 * and hands it to the static injectUiConfig, which can also be called directly with a ready value.
 */
package com.seldetra.core.android.cms.cmsPages;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CMSPageNewFragment_MembersInjector implements MembersInjector<CMSPageNewFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private CMSPageNewFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(CMSPageNewFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<CMSPageNewFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new CMSPageNewFragment_MembersInjector(uiConfigProvider);
  }

  public static void injectUiConfig(CMSPageNewFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
