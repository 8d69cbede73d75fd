/*
 * Wraps a SearchSpringService into a SearchSpringClient. get() reads the service from its source,
 * casts it and lets the static provideSPClient ask SearchSpringModule.INSTANCE for the client.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;

import dagger.internal.Provider;

/**
 * Produces a SearchSpringClient from a SearchSpringService read through one Provider field.
 */
public final class SearchSpringModule_ProvideSPClientFactory implements Provider {
  private final Provider searchSpringServiceProvider;

  private SearchSpringModule_ProvideSPClientFactory(
      Provider searchSpringServiceProvider) {
    this.searchSpringServiceProvider = searchSpringServiceProvider;
  }

  @Override
  public SearchSpringClient get() {
    // A source value of the wrong type throws ClassCastException before the module runs.
    return provideSPClient((SearchSpringService) searchSpringServiceProvider.get());
  }

  public static SearchSpringModule_ProvideSPClientFactory create(
      Provider searchSpringServiceProvider) {
    return new SearchSpringModule_ProvideSPClientFactory(searchSpringServiceProvider);
  }

  public static SearchSpringClient provideSPClient(SearchSpringService searchSpringService) {
    // The module's value is returned directly, and this method does not check it for null.
    return SearchSpringModule.INSTANCE.provideSPClient(searchSpringService);
  }
}
