package com.seldetra.core.android.newReleases.filter;

public final class CommonFilterDialogViewModel_Factory implements dagger.internal.Provider {
  @Override
  public CommonFilterDialogViewModel get() {
    // Each call builds a new view model; the factory itself holds no state.
    return newInstance();
  }

  /**
   * Every caller gets the same factory, created by the holder class on first use.
   */
  public static CommonFilterDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonFilterDialogViewModel newInstance() {
    return new CommonFilterDialogViewModel();
  }

  public static final class InstanceHolder {
    static final CommonFilterDialogViewModel_Factory INSTANCE = new CommonFilterDialogViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
