/*
 * Holds the suspended state of an emit call on a b1_2 owner. The collector, value, last result and
 * label survive suspension, and each resume calls owner.emit again with this continuation.
 */
package app.flow;

import androidx.room.b1_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferEmitContinuation extends ContinuationImpl {
    public b1_2 savedCollector;
    public Object savedValue;
    public Object result;
    public int label;
    public final b1_2 owner;

    public BufferEmitContinuation(b1_2 owner, Continuation continuation) {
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
