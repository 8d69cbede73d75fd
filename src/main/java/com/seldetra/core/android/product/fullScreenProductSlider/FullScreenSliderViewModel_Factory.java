/*
 * Supplies FullScreenSliderViewModel instances, which need no dependencies. get builds a new
 * instance on every call, while create always returns one shared factory.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import dagger.internal.Provider;

public final class FullScreenSliderViewModel_Factory implements Provider {
  @Override
  public FullScreenSliderViewModel get() {
    return newInstance();
  }

  public static FullScreenSliderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullScreenSliderViewModel newInstance() {
    return new FullScreenSliderViewModel();
  }

  public static final class InstanceHolder {
    /**
     * The holder class delays building the shared factory until create first touches
     * InstanceHolder. JVM class initialization makes that one-time creation thread-safe.
     */
    static final FullScreenSliderViewModel_Factory INSTANCE = new FullScreenSliderViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
