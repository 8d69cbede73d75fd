/*
 * Wraps the upstream flow c in an operator chosen by a. Code 0 filters through p_2 code 0, and
 * code 1 re-collects c after a failure while the predicate in d allows. Any other code runs the
 * action in d on each value before forwarding it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

/** Flow over [c] whose behaviour is selected by [a], using [d]. */
class q_2(@JvmField val c: Flow<Any?>, @JvmField val d: Any?, @JvmField val a: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (a) {
            0 -> c.collect(p_2(0, collector, d))
            1 -> {
                // The predicate gets attempt and the cause, and attempt is 0 on the first failure.
                // Returning false rethrows that cause.
                var attempt = 0L
                var shouldRetry = true
                while (shouldRetry) {
                    shouldRetry = false
                    val cause = c.catchImpl(collector)
                    if (cause != null) {
                        if ((d as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean).invoke(collector, cause, attempt)) {
                            shouldRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                }
            }
            else -> c.collect(p_2(10, collector, d))
        }
    }
}
