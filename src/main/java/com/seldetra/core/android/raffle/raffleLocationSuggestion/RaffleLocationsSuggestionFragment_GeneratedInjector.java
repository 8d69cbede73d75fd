/*
 * Interface the Hilt component is cast to when RaffleLocationsSuggestionFragment's fields are
 * injected.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion;

public interface RaffleLocationsSuggestionFragment_GeneratedInjector {
  void injectRaffleLocationsSuggestionFragment(
      RaffleLocationsSuggestionFragment raffleLocationsSuggestionFragment);
}
