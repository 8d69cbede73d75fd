/*
 * Wraps a no-argument action in a Kotlin function. Each invoke passes that action to one of three
 * static page helpers, fixed by kind at construction.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several page callbacks wrapping the action, selected by kind.
public final class WrappedActionFunction implements Function0 {
    public final int kind;
    public final Function0 action;

    public WrappedActionFunction(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 each select their own helper, and any other value falls to the third.
        switch (this.kind) {
            case 0:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$13$lambda$10$lambda$6$lambda$0(this.action);
            case 1:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$13$lambda$10$lambda$6$lambda$1(this.action);
            default:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$13$lambda$11$lambda$6$lambda$0(this.action);
        }
    }
}
