/*
 * Declares the one method a Hilt component uses to inject a FullScreenSliderFragment.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

public interface FullScreenSliderFragment_GeneratedInjector {
  void injectFullScreenSliderFragment(FullScreenSliderFragment fullScreenSliderFragment);
}
