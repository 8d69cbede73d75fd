/*
 * Click listener that holds a fragment and two strings and forwards them, with the clicked view,
 * to one of two fragment link handlers chosen by kind.
 */
package com.seldetra.core.android.raffle.raffleDetail;

import android.view.View;

public final class RaffleDetailStringClickListener implements View.OnClickListener {
    public final RaffleDetailFragment fragment;
    /**
     * 0 calls onLinkClick; any other value calls onAlternateLinkClick, and both receive primary
     * and secondary in that order.
     */
    public final int kind;
    public final String primary;
    public final String secondary;

    /**
     * kind is the last parameter here, although it is the second field.
     */
    public RaffleDetailStringClickListener(RaffleDetailFragment fragment, String primary, String secondary, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                RaffleDetailFragment.onLinkClick(fragment, primary, secondary, v);
                return;
            default:
                RaffleDetailFragment.onAlternateLinkClick(fragment, primary, secondary, v);
                return;
        }
    }
}
