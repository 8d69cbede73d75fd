/*
 * Supplies SearchSpringClient objects to Dagger: create wraps a provider of SearchSpringService,
 * and each get pulls a service from it, casts the untyped result and constructs the client through
 * newInstance.
 */
package com.seldetra.core.android.common.network.searchSpring;

import dagger.internal.Provider;

public final class SearchSpringClient_Factory implements Provider {
  private final Provider spServiceProvider;

  private SearchSpringClient_Factory(Provider spServiceProvider) {
    this.spServiceProvider = spServiceProvider;
  }

  @Override
  public SearchSpringClient get() {
    return newInstance((SearchSpringService) spServiceProvider.get());
  }

  public static SearchSpringClient_Factory create(Provider spServiceProvider) {
    return new SearchSpringClient_Factory(spServiceProvider);
  }

  public static SearchSpringClient newInstance(SearchSpringService spService) {
    return new SearchSpringClient(spService);
  }
}
