package com.seldetra.core.android.common.network.searchSpring;

import pp.c_2;

public final class SearchSpringClient_Factory implements c_2 {
  private final c_2 spServiceProvider;

  private SearchSpringClient_Factory(c_2 spServiceProvider) {
    this.spServiceProvider = spServiceProvider;
  }

  @Override
  public SearchSpringClient get() {
    // Each call asks the provider again and returns a new SearchSpringClient. A value that is not
    // a SearchSpringService throws ClassCastException here.
    return newInstance((SearchSpringService) spServiceProvider.get());
  }

  public static SearchSpringClient_Factory create(c_2 spServiceProvider) {
    return new SearchSpringClient_Factory(spServiceProvider);
  }

  public static SearchSpringClient newInstance(SearchSpringService spService) {
    return new SearchSpringClient(spService);
  }
}
