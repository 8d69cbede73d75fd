/*
 * Groups two nested holders for FullScreenSliderViewModel: BindsModule declares the ViewModel
 * binding and KeyModule supplies a constant flag.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import androidx.lifecycle.ViewModel;

public final class FullScreenSliderViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a namespace only.
   */
  private FullScreenSliderViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FullScreenSliderViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
