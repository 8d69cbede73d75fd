/*
 * Holds FullScreenSliderViewModel's fully qualified class name as a string key, plus a static
 * field typed as that class.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

public final class FullScreenSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel" ;

  static FullScreenSliderViewModel keepFieldType;
}
