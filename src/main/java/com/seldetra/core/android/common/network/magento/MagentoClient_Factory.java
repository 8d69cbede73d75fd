package com.seldetra.core.android.common.network.magento;

import h9.c_2;

import ia.a_2;

/**
 * Every get() call builds a new MagentoClient around the service fetched at that moment.
 */
public final class MagentoClient_Factory implements c_2 {
  private final a_2 magentoServiceProvider;

  public MagentoClient_Factory(a_2 magentoServiceProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
  }

  @Override
  public MagentoClient get() {
    return newInstance((MagentoService) magentoServiceProvider.get());
  }

  public static MagentoClient_Factory create(a_2 magentoServiceProvider) {
    return new MagentoClient_Factory(magentoServiceProvider);
  }

  public static MagentoClient newInstance(MagentoService magentoService) {
    return new MagentoClient(magentoService);
  }
}
