/*
 * Binds a StoreEvent and an event-link callback into a no-argument Kotlin function. Each invoke
 * passes both values to one of two static page helpers, chosen by kind.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import com.seldetra.core.android.store.model.StoreEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Dispatches to one of several event callbacks, selected by kind.
public final class EventActionFunction implements Function0 {
    public final StoreEvent $event;
    public final Function1 $onEventLinkClicked;
    public final int kind;

    /**
     * The constructor takes the callback, then the event, then the kind, which differs from the
     * order in which the fields are declared.
     */
    public EventActionFunction(Function1 function1, StoreEvent storeEvent, int kind) {
        this.kind = kind;
        this.$onEventLinkClicked = function1;
        this.$event = storeEvent;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects the first helper. Every other value, such as 1 or -1, selects the
        // second.
        switch (this.kind) {
            case 0:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$14$lambda$6$lambda$2(this.$onEventLinkClicked, this.$event);
            default:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$14$lambda$6$lambda$4(this.$onEventLinkClicked, this.$event);
        }
    }
}
