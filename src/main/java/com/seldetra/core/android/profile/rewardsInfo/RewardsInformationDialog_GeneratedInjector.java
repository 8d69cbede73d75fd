/*
 * Injection hook that Hilt_RewardsInformationDialog.inject reaches by casting its component to
 * this type.
 */
package com.seldetra.core.android.profile.rewardsInfo;

public interface RewardsInformationDialog_GeneratedInjector {
  public abstract void injectRewardsInformationDialog(RewardsInformationDialog rewardsInformationDialog);
}
