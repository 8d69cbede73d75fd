/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each value passed to onChanged is handed,
 * together with the function, to one of two LiveDataObserveProtocol.DefaultImpls helpers.
 */
package com.seldetra.core.android.common.arch.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    // Selects which LiveDataObserveProtocol delivery is used.
    public final int mode;
    public final Function1 action;

    public FunctionObserver(Function1 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Mode 0 uses deliverToObserverAlt; every other value, including negatives, falls to
        // deliverToObserver. The constructor stores mode unchecked.
        switch (this.mode) {
            case 0:
                LiveDataObserveProtocol.DefaultImpls.deliverToObserverAlt(value, this.action);
                return;
            default:
                LiveDataObserveProtocol.DefaultImpls.deliverToObserver(value, this.action);
                return;
        }
    }
}
