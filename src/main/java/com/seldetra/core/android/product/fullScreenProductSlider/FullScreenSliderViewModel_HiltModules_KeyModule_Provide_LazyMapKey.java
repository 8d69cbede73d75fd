/*
 * Stores FullScreenSliderViewModel's fully qualified class name as a string key, alongside a
 * static field of that class type.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

public final class FullScreenSliderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel" ;

  static FullScreenSliderViewModel keepFieldType;
}
