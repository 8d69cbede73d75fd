package com.seldetra.core.android.common.network.loqate;

import pp.c_2;

public final class LoqateClient_Factory implements c_2 {
  private final c_2 loqateServiceProvider;

  private LoqateClient_Factory(c_2 loqateServiceProvider) {
    this.loqateServiceProvider = loqateServiceProvider;
  }

  @Override
  public LoqateClient get() {
    // Each call asks the provider again and returns a new LoqateClient. A value that is not a
    // LoqateService fails here with ClassCastException.
    return newInstance((LoqateService) loqateServiceProvider.get());
  }

  public static LoqateClient_Factory create(c_2 loqateServiceProvider) {
    return new LoqateClient_Factory(loqateServiceProvider);
  }

  public static LoqateClient newInstance(LoqateService loqateService) {
    return new LoqateClient(loqateService);
  }
}
