/*
 * The component object returned by generatedComponent implements this, and inject casts to it to
 * fill RewardsRulesFragment's fields.
 */
package com.seldetra.core.android.profile.rewardsRules;

public interface RewardsRulesFragment_GeneratedInjector {
  void injectRewardsRulesFragment(RewardsRulesFragment rewardsRulesFragment);
}
