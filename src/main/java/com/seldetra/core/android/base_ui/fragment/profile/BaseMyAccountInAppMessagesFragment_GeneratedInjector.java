/*
 * Declares the method a component exposes to inject a BaseMyAccountInAppMessagesFragment;
 * Hilt_BaseMyAccountInAppMessagesFragment.inject reaches it by casting its component to this
 * interface.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

public interface BaseMyAccountInAppMessagesFragment_GeneratedInjector {
  void injectBaseMyAccountInAppMessagesFragment(
      BaseMyAccountInAppMessagesFragment baseMyAccountInAppMessagesFragment);
}
