package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;

import pp.c_2;

import retrofit2.Retrofit;

/**
 * Produces a SearchSpringService from a Retrofit read through one c_2 field.
 */
public final class SearchSpringModule_ProvideSPServiceFactory implements c_2 {
  private final c_2 retrofitProvider;

  private SearchSpringModule_ProvideSPServiceFactory(c_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchSpringService get() {
    // A non-Retrofit value throws ClassCastException here. Each call asks the field again.
    return provideSPService((Retrofit) retrofitProvider.get());
  }

  public static SearchSpringModule_ProvideSPServiceFactory create(
      c_2 retrofitProvider) {
    return new SearchSpringModule_ProvideSPServiceFactory(retrofitProvider);
  }

  public static SearchSpringService provideSPService(Retrofit retrofit) {
    return SearchSpringModule.INSTANCE.provideSPService(retrofit);
  }
}
