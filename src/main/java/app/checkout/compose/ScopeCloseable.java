/*
 * A ChipHost whose close() emits Unit into the updates flow without suspending, signalling its
 * collectors.
 */
package app.checkout.compose;

import kotlin.Unit;

import chips.ChipHost;

import channels.SharedFlows;

import flow.EventFlow;

public final class ScopeCloseable implements ChipHost {
    public final EventFlow updates = SharedFlows.create(0, 7, null);

    @Override
    public final void close() {
        this.updates.tryEmit(Unit.INSTANCE);
    }
}
