/*
 * Declares the one method through which a component fills a LegacyRewardsFragment's dependencies.
 */
package com.seldetra.core.android.profile.legacyRewards;

public interface LegacyRewardsFragment_GeneratedInjector {
  void injectLegacyRewardsFragment(LegacyRewardsFragment legacyRewardsFragment);
}
