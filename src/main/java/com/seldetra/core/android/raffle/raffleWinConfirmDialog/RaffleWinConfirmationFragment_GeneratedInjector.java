/*
 * Declares the call that fills in the injected members of a RaffleWinConfirmationFragment.
 */
package com.seldetra.core.android.raffle.raffleWinConfirmDialog;

public interface RaffleWinConfirmationFragment_GeneratedInjector {
    void injectRaffleWinConfirmationFragment(RaffleWinConfirmationFragment raffleWinConfirmationFragment);
}
