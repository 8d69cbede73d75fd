/*
 * Supplies LoqateClient objects to Dagger: create keeps a provider of LoqateService, and each get
 * call fetches a service from it, casts it from Object and hands it to newInstance, which runs the
 * constructor.
 */
package com.seldetra.core.android.common.network.loqate;

import dagger.internal.Provider;

public final class LoqateClient_Factory implements Provider {
  private final Provider loqateServiceProvider;

  private LoqateClient_Factory(Provider loqateServiceProvider) {
    this.loqateServiceProvider = loqateServiceProvider;
  }

  @Override
  public LoqateClient get() {
    return newInstance((LoqateService) loqateServiceProvider.get());
  }

  public static LoqateClient_Factory create(Provider loqateServiceProvider) {
    return new LoqateClient_Factory(loqateServiceProvider);
  }

  public static LoqateClient newInstance(LoqateService loqateService) {
    return new LoqateClient(loqateService);
  }
}
