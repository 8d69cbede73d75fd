/*
 * Declares the single injection method that the Hilt base fragment casts its generated component
 * to before injecting.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

public interface RaffleArchiveNewFragment_GeneratedInjector {
    void injectRaffleArchiveNewFragment(RaffleArchiveNewFragment raffleArchiveNewFragment);
}
