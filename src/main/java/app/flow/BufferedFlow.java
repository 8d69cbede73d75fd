/*
 * Flow that sets a channel capacity, coroutine context and overflow policy on an upstream flow and
 * passes those settings to its superclass. Collecting it hands the collector straight to the
 * upstream, so values pass through unchanged. create returns a copy with new settings over the
 * same upstream.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BufferedFlow extends ChannelFlow {
    // Each set bit in defaultsMask replaces the matching argument with its default.
    public BufferedFlow(Flow upstream, CoroutineContext context, int capacity, BufferOverflow overflow, int defaultsMask) {
        // Example: a mask of 6 sets bits 4 and 2, so capacity becomes -3 and the context becomes
        // EmptyCoroutineContext, while the given overflow is kept because bit 8 is clear.
        super((defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaultsMask & 8) != 0 ? BufferOverflow.SUSPEND : overflow, upstream);
    }

    @Override
    public final DerivedFlow create(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // The four-argument constructor takes capacity first and applies no defaults, so every
        // given setting is used as it stands.
        return new BufferedFlow(capacity, context, overflow, upstream);
    }

    @Override
    public final Flow getUpstream() {
        return upstream;
    }

    @Override
    public final Object collectTo(FlowCollector collector, Continuation continuation) {
        // COROUTINE_SUSPENDED is passed up so the caller suspends too; any other upstream result
        // collapses to Unit.
        Object result = upstream.collect(collector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public BufferedFlow(int capacity, CoroutineContext context, BufferOverflow overflow, Flow upstream) {
        super(capacity, context, overflow, upstream);
    }
}
