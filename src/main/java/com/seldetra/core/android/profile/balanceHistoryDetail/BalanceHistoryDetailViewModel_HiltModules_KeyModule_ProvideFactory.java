/*
 * Provider<Boolean> around KeyModule.provide, so get always returns true. create hands out one
 * shared instance from InstanceHolder, which the JVM initializes on first access. The static
 * provide forwards to BalanceHistoryDetailViewModel_HiltModules.KeyModule.provide.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

import dagger.internal.Provider;

public final class BalanceHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BalanceHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BalanceHistoryDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BalanceHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BalanceHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
