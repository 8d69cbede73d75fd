/*
 * Collector that forwards each emitted value into a channel through its g call. It passes
 * COROUTINE_SUSPENDED back unchanged and otherwise reports Unit, so the emitter suspends whenever
 * that call does.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import rr.t_2;
import rr.w_2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelCollector implements FlowCollector {
    public final w_2 channel;

    public ChannelCollector(t_2 channel) {
        this.channel = channel;
    }

    @Override
    public final Object emit(Object message, Continuation continuation) {
        Object result = channel.g(message, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
