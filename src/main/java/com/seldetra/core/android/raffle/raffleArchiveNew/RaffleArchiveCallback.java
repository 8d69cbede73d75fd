/*
 * Routes a one-argument call to one of three archive screen functions chosen by kind, passing the
 * stored target along with the argument.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

public final class RaffleArchiveCallback implements Function1 {
    /**
     * 0 sets up the toolbar with a fragment target, 1 updates the toolbar through a Function1
     * target, and any other value builds the raffle list content. The target and the argument must
     * match the casts for their kind or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public RaffleArchiveCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Dispatches to the archive screen lambda selected by kind.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return RaffleArchiveNewFragment$onCreateView$1$1$1.setupToolbar((RaffleArchiveNewFragment) target, (SSToolbar) obj);
            case 1:
                return RaffleArchivePageKt.updateToolbar((Function1) target, (SSToolbar) obj);
            default:
                return RaffleArchivePageKt.raffleListContent((na.b_2) target, (LazyListScope) obj);
        }
    }
}
