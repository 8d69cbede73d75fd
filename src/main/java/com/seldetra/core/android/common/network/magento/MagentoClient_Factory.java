/*
 * Dagger factory that builds a MagentoClient by calling its constructor with a MagentoService
 * taken from the provider; unlike NetworkModule_ProvideMagentoClientFactory, it bypasses
 * NetworkModule.
 */
package com.seldetra.core.android.common.network.magento;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class MagentoClient_Factory implements Factory {
  private final Provider magentoServiceProvider;

  public MagentoClient_Factory(Provider magentoServiceProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
  }

  @Override
  public MagentoClient get() {
    // Each call constructs a new MagentoClient; this factory caches nothing.
    return newInstance((MagentoService) magentoServiceProvider.get());
  }

  public static MagentoClient_Factory create(Provider magentoServiceProvider) {
    return new MagentoClient_Factory(magentoServiceProvider);
  }

  public static MagentoClient newInstance(MagentoService magentoService) {
    return new MagentoClient(magentoService);
  }
}
