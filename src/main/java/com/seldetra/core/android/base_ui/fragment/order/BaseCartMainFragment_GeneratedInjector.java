/*
 * Declares the single entry point through which a BaseCartMainFragment receives its injected
 * fields.
 */
package com.seldetra.core.android.base_ui.fragment.order;

public interface BaseCartMainFragment_GeneratedInjector {
  void injectBaseCartMainFragment(BaseCartMainFragment baseCartMainFragment);
}
