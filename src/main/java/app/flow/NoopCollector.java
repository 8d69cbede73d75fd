/*
 * Shared collector whose emit ignores the value and returns Unit at once. A collection into it
 * keeps nothing and never suspends at emit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NoopCollector implements FlowCollector {
    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
