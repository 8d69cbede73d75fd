/*
 * Dagger factory that provides a MagentoClient through
 * NetworkModule.INSTANCE.provideMagentoClient, taking the MagentoService from its provider on each
 * get call.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.magento.MagentoClient;
import com.seldetra.core.android.common.network.magento.MagentoService;

import dagger.internal.Factory;

import zb.f_2;

import dagger.internal.Provider;

public final class NetworkModule_ProvideMagentoClientFactory implements Factory {
  private final Provider magentoServiceProvider;

  public NetworkModule_ProvideMagentoClientFactory(Provider magentoServiceProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
  }

  @Override
  public MagentoClient get() {
    return provideMagentoClient((MagentoService) magentoServiceProvider.get());
  }

  public static NetworkModule_ProvideMagentoClientFactory create(
      Provider magentoServiceProvider) {
    return new NetworkModule_ProvideMagentoClientFactory(magentoServiceProvider);
  }

  /**
   * Static so that it can also be called directly with a service; get delegates here after casting
   * the provided value.
   */
  public static MagentoClient provideMagentoClient(MagentoService magentoService) {
    MagentoClient client = NetworkModule.INSTANCE.provideMagentoClient(magentoService);
    // The client goes through f_2.l before it is returned, and the same reference is returned
    // afterwards.
    f_2.l(client);
    return client;
  }
}
