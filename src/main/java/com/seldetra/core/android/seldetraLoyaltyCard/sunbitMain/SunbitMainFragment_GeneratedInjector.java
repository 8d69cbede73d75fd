/*
 * Interface that the fragment's Hilt component implements so Hilt_SunbitMainFragment.inject can
 * populate a SunbitMainFragment.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

public interface SunbitMainFragment_GeneratedInjector {
  void injectSunbitMainFragment(SunbitMainFragment sunbitMainFragment);
}
