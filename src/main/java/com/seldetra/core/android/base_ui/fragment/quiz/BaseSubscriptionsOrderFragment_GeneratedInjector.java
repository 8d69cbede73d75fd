/*
 * Declares the single method that injects dependencies into a BaseSubscriptionsOrderFragment.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

public interface BaseSubscriptionsOrderFragment_GeneratedInjector {
  void injectBaseSubscriptionsOrderFragment(BaseSubscriptionsOrderFragment baseSubscriptionsOrderFragment);
}
