/*
 * Interface the Hilt component is cast to so it can inject RaffleListFragment's fields.
 */
package com.seldetra.core.android.raffle.raffleList;

public interface RaffleListFragment_GeneratedInjector {
  void injectRaffleListFragment(RaffleListFragment raffleListFragment);
}
