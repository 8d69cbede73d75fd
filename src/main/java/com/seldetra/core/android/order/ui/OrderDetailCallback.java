/*
 * Wraps an order detail fragment's static handlers in a Kotlin one-argument function, with the
 * stored id choosing which handler receives the cast argument.
 */
package com.seldetra.core.android.order.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrderDetailCallback implements Function1 {

    public final int classId;
    public final BaseOrderDetailFragment fragment;

    public OrderDetailCallback(BaseOrderDetailFragment baseOrderDetailFragment, int i) {
        this.classId = i;
        this.fragment = baseOrderDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 and 2 expect a List, id 1 a String, and id 3 a Boolean.
        switch (this.classId) {
            case 0:
                return BaseOrderDetailFragment.onItemsReceived(this.fragment, (List) obj);
            case 1:
                return BaseOrderDetailFragment.onMessageReceived(this.fragment, (String) obj);
            case 2:
                return BaseOrderDetailFragment.onListReceived(this.fragment, (List) obj);
            case 3:
                return BaseOrderDetailFragment.onFlagReceived(this.fragment, (Boolean) obj);
            // Any id outside 0 to 3 falls through to here, so the argument must then be a Boolean.
            default:
                return BaseOrderDetailFragment.onStateReceived(this.fragment, (Boolean) obj);
        }
    }
}
