/*
 * Builds BalanceHistoryDetailViewModel, which needs no dependencies. create returns one shared
 * factory kept in InstanceHolder, which the JVM initializes on first access. get and newInstance
 * each return a new view model on every call.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

import dagger.internal.Provider;

public final class BalanceHistoryDetailViewModel_Factory implements Provider<BalanceHistoryDetailViewModel> {
  @Override
  public BalanceHistoryDetailViewModel get() {
    return newInstance();
  }

  public static BalanceHistoryDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BalanceHistoryDetailViewModel newInstance() {
    return new BalanceHistoryDetailViewModel();
  }

  public static final class InstanceHolder {
    static final BalanceHistoryDetailViewModel_Factory INSTANCE = new BalanceHistoryDetailViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
