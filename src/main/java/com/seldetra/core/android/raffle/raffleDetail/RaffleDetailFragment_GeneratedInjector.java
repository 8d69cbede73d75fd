/*
 * Declares the single injection method that the Hilt base fragment calls after casting its
 * component to this interface.
 */
package com.seldetra.core.android.raffle.raffleDetail;

public interface RaffleDetailFragment_GeneratedInjector {
    void injectRaffleDetailFragment(RaffleDetailFragment raffleDetailFragment);
}
