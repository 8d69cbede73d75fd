/*
 * Hilt_BalanceHistoryDetailFragment.inject casts its component to this type to inject the
 * fragment.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

public interface BalanceHistoryDetailFragment_GeneratedInjector {
  void injectBalanceHistoryDetailFragment(BalanceHistoryDetailFragment balanceHistoryDetailFragment);
}
