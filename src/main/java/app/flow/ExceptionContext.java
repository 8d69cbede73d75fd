/*
 * Coroutine context that pairs a throwable with a delegate context. Every context operation is
 * forwarded to the delegate, so element lookups behave exactly as on the delegate while the
 * exception is kept in a public field.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable exception;

    public ExceptionContext(CoroutineContext delegate, Throwable exception) {
        this.delegate = delegate;
        this.exception = exception;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Both plus and minusKey return the delegate's own result, so the context they produce no
        // longer carries the exception.
        return delegate.plus(context);
    }
}
