/*
 * Holds the state of a suspended emit call on a SendableFlow: the latest result and the label.
 * Each resume calls owner.emit again, with a null value and this continuation.
 */
package app.flow;

import app.coroutine.SendableFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SendableFlow owner;

    public ProbeEmitContinuation(SendableFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this continuation as being resumed.
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
