package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.magento.MagentoClient;
import com.seldetra.core.android.common.network.magento.MagentoService;

import h9.c_2;

import zb.f_2;

import ia.a_2;

/**
 * Delegates client construction to the NetworkModule singleton rather than calling a constructor
 * itself.
 */
public final class NetworkModule_ProvideMagentoClientFactory implements c_2 {
  private final a_2 magentoServiceProvider;

  public NetworkModule_ProvideMagentoClientFactory(a_2 magentoServiceProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
  }

  @Override
  public MagentoClient get() {
    return provideMagentoClient((MagentoService) magentoServiceProvider.get());
  }

  public static NetworkModule_ProvideMagentoClientFactory create(
      a_2 magentoServiceProvider) {
    return new NetworkModule_ProvideMagentoClientFactory(magentoServiceProvider);
  }

  public static MagentoClient provideMagentoClient(MagentoService magentoService) {
    MagentoClient client = NetworkModule.INSTANCE.provideMagentoClient(magentoService);
    // The client is passed through f_2.l before being returned.
    f_2.l(client);
    return client;
  }
}
