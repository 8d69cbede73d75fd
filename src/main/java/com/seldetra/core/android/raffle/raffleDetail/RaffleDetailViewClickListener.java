/*
 * Click listener that forwards the clicked view to the back, enter-raffle or share handler of the
 * stored fragment, chosen by kind.
 */
package com.seldetra.core.android.raffle.raffleDetail;

import android.view.View;

public final class RaffleDetailViewClickListener implements View.OnClickListener {
    public final RaffleDetailFragment fragment;
    /**
     * 0 is back, 1 is enter raffle, and any other value, including negatives, is share.
     */
    public final int kind;

    public RaffleDetailViewClickListener(RaffleDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                RaffleDetailFragment.onBackClick(fragment, v);
                return;
            case 1:
                RaffleDetailFragment.onEnterRaffleClick(fragment, v);
                return;
            default:
                RaffleDetailFragment.onShareClick(fragment, v);
                return;
        }
    }
}
