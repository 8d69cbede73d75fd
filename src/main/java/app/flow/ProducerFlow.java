/*
 * Flow that collects through a stored suspend block. collectTo builds a CollectInScope from this
 * flow and the collector and hands it to b0_2.i. create returns a copy with the same block and
 * upstream but a new context, capacity and overflow, so every copy shares one block object.
 */
package app.flow;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.coroutines.b0_2;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProducerFlow extends ChannelFlow {
    public final SuspendLambda scope;

    /**
     * block is cast to SuspendLambda, so it must be both a Function3 and an SuspendLambda, or construction throws
     * ClassCastException.
     */
    public ProducerFlow(Function3 block, Flow upstream, CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(capacity, context, overflow, upstream);
        // The block is stored as a SuspendLambda, and create casts it back to Function3 when it
        // builds a copy.
        scope = (SuspendLambda) block;
    }

    @Override
    public final DerivedFlow create(CoroutineContext context, int capacity, BufferOverflow overflow) {
        return new ProducerFlow((Function3) scope, upstream, context, capacity, overflow);
    }

    @Override
    public final Object collectTo(FlowCollector collector, Continuation continuation) {
        // A COROUTINE_SUSPENDED result is passed up so the caller suspends; any other result
        // collapses to Unit.
        Object result = b0_2.i(new CollectInScope(this, collector, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
