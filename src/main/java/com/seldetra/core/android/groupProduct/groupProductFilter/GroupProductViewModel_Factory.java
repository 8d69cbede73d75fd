/*
 * Supplies GroupProductViewModel instances that need no dependencies. Each get builds a new one,
 * while create hands back one shared factory kept in a lazily loaded holder class.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

public final class GroupProductViewModel_Factory implements dagger.internal.Provider {
  @Override
  public GroupProductViewModel get() {
    return newInstance();
  }

  public static GroupProductViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupProductViewModel newInstance() {
    return new GroupProductViewModel();
  }

  public static final class InstanceHolder {
    static final GroupProductViewModel_Factory INSTANCE = new GroupProductViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
