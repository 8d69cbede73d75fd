package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;

import pp.c_2;

/**
 * Produces a SearchSpringClient from a SearchSpringService read through one c_2 field.
 */
public final class SearchSpringModule_ProvideSPClientFactory implements c_2 {
  private final c_2 searchSpringServiceProvider;

  private SearchSpringModule_ProvideSPClientFactory(
      c_2 searchSpringServiceProvider) {
    this.searchSpringServiceProvider = searchSpringServiceProvider;
  }

  @Override
  public SearchSpringClient get() {
    // The field's value must be a SearchSpringService, or this cast throws. Nothing is cached, so
    // each call asks again.
    return provideSPClient((SearchSpringService) searchSpringServiceProvider.get());
  }

  public static SearchSpringModule_ProvideSPClientFactory create(
      c_2 searchSpringServiceProvider) {
    return new SearchSpringModule_ProvideSPClientFactory(searchSpringServiceProvider);
  }

  /**
   * Returns the module's result directly, without passing it through b9_2.b.
   */
  public static SearchSpringClient provideSPClient(SearchSpringService searchSpringService) {
    return SearchSpringModule.INSTANCE.provideSPClient(searchSpringService);
  }
}
