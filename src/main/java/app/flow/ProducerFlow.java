package app.flow;

import fr.c_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.coroutines.b0_2;

import rr.BufferOverflow;

import sr.Flow;
import sr.FlowCollector;

import vq.CoroutineSingletons;

import wq.i_2;

public final class ProducerFlow extends ChannelFlow {
    public final i_2 scope;

    /**
     * block is cast to i_2, so it must be both a c_2 and an i_2, or construction throws
     * ClassCastException.
     */
    public ProducerFlow(c_2 block, Flow upstream, CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(capacity, context, overflow, upstream);
        scope = (i_2) block;
    }

    @Override
    public final DerivedFlow create(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // Reuses the same block and upstream and changes only context, capacity and overflow.
        return new ProducerFlow((c_2) scope, upstream, context, capacity, overflow);
    }

    @Override
    public final Object collectTo(FlowCollector collector, Continuation continuation) {
        // A suspension marker from b0_2.i is passed back unchanged; any other result becomes Unit.
        Object result = b0_2.i(new CollectInScope(this, collector, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
