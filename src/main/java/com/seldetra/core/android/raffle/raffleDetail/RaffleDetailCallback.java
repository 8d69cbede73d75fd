/*
 * Routes a one-argument call to one of seven RaffleDetailFragment handlers chosen by kind, passing
 * the stored fragment with the argument.
 */
package com.seldetra.core.android.raffle.raffleDetail;

import com.seldetra.core.android.raffle.model.RaffleItem;

import kotlin.jvm.functions.Function1;

public final class RaffleDetailCallback implements Function1 {
    /**
     * 0 takes a RaffleItem. 1 to 3 take a Boolean that is unboxed, so a null argument throws
     * NullPointerException. 4, 5 and any other value take a String for the message, error and
     * title handlers.
     */
    public final int kind;
    public final RaffleDetailFragment fragment;

    /**
     * The fragment comes before kind here, the reverse of the field order.
     */
    public RaffleDetailCallback(RaffleDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Dispatches to the fragment lambda selected by kind.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return RaffleDetailFragment.onRaffleItemChanged(fragment, (RaffleItem) obj);
            case 1:
                return RaffleDetailFragment.onLoadingChanged(fragment, ((Boolean) obj).booleanValue());
            case 2:
                return RaffleDetailFragment.onProgressChanged(fragment, ((Boolean) obj).booleanValue());
            case 3:
                return RaffleDetailFragment.onEnabledChanged(fragment, ((Boolean) obj).booleanValue());
            case 4:
                return RaffleDetailFragment.onMessageChanged(fragment, (String) obj);
            case 5:
                return RaffleDetailFragment.onErrorChanged(fragment, (String) obj);
            default:
                return RaffleDetailFragment.onTitleChanged(fragment, (String) obj);
        }
    }
}
