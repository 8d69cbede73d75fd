/*
 * Hilt component contract for injecting a BaseBrowserFragment.
 */
package com.seldetra.core.android.base_ui.fragment.cms;

public interface BaseBrowserFragment_GeneratedInjector {
  void injectBaseBrowserFragment(BaseBrowserFragment baseBrowserFragment);
}
