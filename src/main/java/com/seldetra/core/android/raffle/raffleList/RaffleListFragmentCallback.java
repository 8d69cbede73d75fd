/*
 * Adapts three RaffleListFragment handlers to one Kotlin Function1, and callbackId picks which one
 * each instance calls. An id of 0 takes message strings, 1 takes item lists, and any other id
 * takes a loading flag.
 */
package com.seldetra.core.android.raffle.raffleList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RaffleListFragmentCallback implements Function1 {
    public final int callbackId;
    public final RaffleListFragment fragment;

    public RaffleListFragmentCallback(RaffleListFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    // Dispatches the value to the fragment handler selected by callbackId.
    @Override
    public final Object invoke(Object value) {
        switch (callbackId) {
            case 0:
                return RaffleListFragment.handleMessage(fragment, (String) value);
            case 1:
                return RaffleListFragment.handleItems(fragment, (List) value);
            default:
                {
                    // Because of unboxing, the value must be a non-null Boolean here, or this line
                    // throws.
                    boolean booleanValue = (Boolean) value;
                    return RaffleListFragment.applyLoadingState(fragment, booleanValue);
                }
        }
    }
}
