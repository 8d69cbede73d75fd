/*
 * Adapts three LegacyRewardsFragment handlers to a single Kotlin one-argument function type,
 * choosing the handler by selector.
 */
package com.seldetra.core.android.profile.legacyRewards;

import com.seldetra.core.android.profile.model.MagentoUser;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Forwards its argument to one of the fragment's callbacks, chosen by selector.
public final class LegacyRewardsCallback implements Function1 {
    public final int selector;
    public final LegacyRewardsFragment fragment;

    public LegacyRewardsCallback(LegacyRewardsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Selector 0 casts the argument to String for handleUnauthorized. Selector 1 casts it to
        // the user profile type for handleUserProfile. Any other value, such as 2 or -1, casts it
        // to List for handleRewardsHistory. An argument of the wrong type throws
        // ClassCastException.
        switch (this.selector) {
            case 0: this.fragment.handleUnauthorized((String) arg); return kotlin.Unit.INSTANCE;
            case 1: this.fragment.handleUserProfile((MagentoUser) arg); return kotlin.Unit.INSTANCE;
            default: this.fragment.handleRewardsHistory((List) arg); return kotlin.Unit.INSTANCE;
        }
    }
}
