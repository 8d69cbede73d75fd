/*
 * Adapts five static DalvomexMainActivity callbacks to Kotlin's Function1 so that each can be
 * passed as a one-argument lambda. The index fixed at construction picks which callback invoke
 * forwards to, together with the stored activity.
 */
package com.dalvomex.activity.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MainActivityDispatcher implements Function1 {
    public final int index;
    public final DalvomexMainActivity activity;

    public MainActivityDispatcher(DalvomexMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int index = this.index;
        DalvomexMainActivity activity = this.activity;
        // Indexes 0 and 3 expect a String, 1 a List and 2 a Boolean. Any other index, such as 4 or
        // -1, goes to onPaymentTokenRequested with a Boolean. An argument of the wrong type throws
        // ClassCastException.
        switch (index) {
            case 0: {
                return DalvomexMainActivity.onUnauthorizedSignal(activity, (String) object);
            }
            case 1: {
                return DalvomexMainActivity.onCategoriesLoaded(activity, (List)object);
            }
            case 2: {
                return DalvomexMainActivity.onCheckVersionInfoChanged(activity, (Boolean)object);
            }
            case 3: {
                return DalvomexMainActivity.onBraintreeTokenReceived(activity, (String) object);
            }
            default: {
                return DalvomexMainActivity.onPaymentTokenRequested(activity, (Boolean) object);
            }
        }
    }
}
