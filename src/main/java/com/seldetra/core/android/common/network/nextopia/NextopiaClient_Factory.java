package com.seldetra.core.android.common.network.nextopia;

import pp.c_2;

public final class NextopiaClient_Factory implements c_2 {
  private final c_2 nextopiaServiceProvider;

  private NextopiaClient_Factory(c_2 nextopiaServiceProvider) {
    this.nextopiaServiceProvider = nextopiaServiceProvider;
  }

  @Override
  public NextopiaClient get() {
    // Each call asks the provider again and returns a new NextopiaClient. A value that is not a
    // NextopiaService throws ClassCastException here.
    return newInstance((NextopiaService) nextopiaServiceProvider.get());
  }

  public static NextopiaClient_Factory create(c_2 nextopiaServiceProvider) {
    return new NextopiaClient_Factory(nextopiaServiceProvider);
  }

  public static NextopiaClient newInstance(NextopiaService nextopiaService) {
    return new NextopiaClient(nextopiaService);
  }
}
