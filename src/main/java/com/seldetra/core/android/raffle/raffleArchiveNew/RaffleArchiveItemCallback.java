/*
 * Routes a one-argument call, chosen by kind, either to the raffle item click handler or to
 * toolbar creation from a context; it holds no other state.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

import android.content.Context;

import com.seldetra.core.android.raffle.model.RaffleItem;

import kotlin.jvm.functions.Function1;

public final class RaffleArchiveItemCallback implements Function1 {
    /**
     * 0 expects obj to be a RaffleItem; any other value treats obj as a Context, so the argument
     * type must match kind.
     */
    public final int kind;

    public RaffleArchiveItemCallback(int kind) {
        this.kind = kind;
    }

    // Dispatches to the archive screen lambda selected by kind.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return RaffleArchiveNewFragment$onCreateView$1$1$1.onRaffleItemClick((RaffleItem) obj);
            default:
                return RaffleArchivePageKt.createToolbar((Context) obj);
        }
    }
}
