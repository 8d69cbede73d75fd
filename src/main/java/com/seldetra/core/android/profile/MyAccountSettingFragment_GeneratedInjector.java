/*
 * Declares the single method that Hilt_MyAccountSettingFragment.inject() calls on its component.
 */
package com.seldetra.core.android.profile;

public interface MyAccountSettingFragment_GeneratedInjector {
   void injectMyAccountSettingFragment(MyAccountSettingFragment fragment);
}
