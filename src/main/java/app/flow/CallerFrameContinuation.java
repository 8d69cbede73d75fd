/*
 * Wraps a continuation so that it runs under a chosen coroutine context. Resumption forwards
 * unchanged to the wrapped continuation, while getContext reports the stored context instead of
 * the wrapped one's.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import wq.d_2;

public final class CallerFrameContinuation implements Continuation, d_2 {
    public final Continuation continuation;
    public final CoroutineContext context;

    public CallerFrameContinuation(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public final d_2 getCallerFrame() {
        Continuation continuation = this.continuation;
        // Only a wrapped continuation that is itself a d_2 counts as the caller frame; otherwise
        // the frame chain ends here with null.
        if (continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
