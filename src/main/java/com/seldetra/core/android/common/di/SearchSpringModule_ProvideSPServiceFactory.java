/*
 * Turns a Retrofit into a SearchSpringService. get() reads the Retrofit from its source, and the
 * static provideSPService asks SearchSpringModule.INSTANCE for the service.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;

import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Produces a SearchSpringService from a Retrofit read through one Provider field.
 */
public final class SearchSpringModule_ProvideSPServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private SearchSpringModule_ProvideSPServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchSpringService get() {
    return provideSPService((Retrofit) retrofitProvider.get());
  }

  public static SearchSpringModule_ProvideSPServiceFactory create(
      Provider retrofitProvider) {
    // Stores the source without checking it.
    return new SearchSpringModule_ProvideSPServiceFactory(retrofitProvider);
  }

  public static SearchSpringService provideSPService(Retrofit retrofit) {
    // No null check is made, so whatever the module returns, null included, reaches the caller.
    return SearchSpringModule.INSTANCE.provideSPService(retrofit);
  }
}
