package com.seldetra.core.android.search.search.filter;

import com.seldetra.core.android.networks.searchspring.SPValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

/**
 * Captures ten values and forwards them, plus the LazyListScope argument, to one page body.
 */
public final class SPSearchFilterPageInvoker implements Function1 {
    public final State firstState;
    public final SPValue firstValue;
    public final SPSearchFilterViewModel viewModel;
    public final State secondState;
    public final Function1 firstCallback;
    public final State thirdState;
    public final Function1 secondCallback;
    public final SPValue secondValue;
    public final State fourthState;
    public final Function2 biCallback;

    /**
     * Parameters are typed MutableState but stored as State. The order must match the target call, because
     * the three state slots, the two SPValue slots and the two Function1 slots share types and a
     * swap still compiles.
     */
    public SPSearchFilterPageInvoker(MutableState firstState, SPValue firstValue, SPSearchFilterViewModel viewModel, MutableState secondState, Function1 firstCallback, MutableState thirdState, Function1 secondCallback, SPValue secondValue, MutableState fourthState, Function2 biCallback) {
        this.firstState = firstState;
        this.firstValue = firstValue;
        this.viewModel = viewModel;
        this.secondState = secondState;
        this.firstCallback = firstCallback;
        this.thirdState = thirdState;
        this.secondCallback = secondCallback;
        this.secondValue = secondValue;
        this.fourthState = fourthState;
        this.biCallback = biCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope, or the cast throws.
        return SPSearchFilterPageKt.SPSearchFilterPage$lambda$22$lambda$21(this.firstState, this.firstValue, this.viewModel, this.secondState, this.firstCallback, this.thirdState, this.secondCallback, this.secondValue, this.fourthState, this.biCallback, (LazyListScope) obj);
    }
}
