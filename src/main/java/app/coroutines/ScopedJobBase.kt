/*
 * Runs a coroutine that is at once its own Job, its own Continuation and a CoroutineScope whose
 * context is the parent context plus itself. Construction links it to the parent's Job, and
 * startCoroutine begins the block in the chosen start mode. resumeWith turns each result into a
 * completion value through makeCompletingOnce. onCompletionValue routes failures to
 * handleCancellation and results to handleResult; both do nothing unless overridden.
 */
package app.coroutines

import app.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

public abstract class ScopedJobBase<S>(
    parentContext: CoroutineContext,
    active: Boolean,
) : Job(active), Continuation<S>, CoroutineScope {

    init {
        // Runs before context is built, so the parent is read from parentContext; a context
        // without a Job entry passes null.
        initParentJob(parentContext[JobKey] as JobHandle?)
    }

    public final override val context: CoroutineContext = parentContext + this

    final override fun getScopeContext(): CoroutineContext {
        return context
    }

    final override fun handleException(exception: CompletionHandlerException) {
        CoroutineLauncher.handleCoroutineException(context, exception)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCompletionValue(value: Any?) {
        if (value is CompletedExceptionally) {
            // The handled flag is true only when the value's handled updater reads 1.
            handleCancellation(value.cause, CompletedExceptionally.handledUpdater.get(value) == 1)
            return
        }
        handleResult(value as S)
    }

    open fun handleCancellation(cause: Throwable, handled: Boolean) {}

    open fun handleResult(value: S) {}

    @Suppress("UNCHECKED_CAST")
    fun startCoroutine(start: CoroutineStart, receiver: ScopedJobBase<S>, block: suspend ScopedJobBase<S>.() -> S) {
        when (start) {
            CoroutineStart.DEFAULT -> block.startCoroutineCancellable(receiver, this)
            // LAZY starts nothing here; this call does not run the block.
            CoroutineStart.LAZY -> return
            CoroutineStart.ATOMIC -> block.startCoroutine(receiver, this)
            CoroutineStart.UNDISPATCHED -> {
                // Runs the block in the caller's thread with this coroutine's thread context installed.
                val value = try {
                    val context = this.context
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, this)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A throw before the first suspension completes this coroutine with a failure,
                    // and a DispatchException is unwrapped to its cause first.
                    val cause = if (e is DispatchException) e.cause else e
                    resumeWith(Result.failure(cause))
                    return
                }
                // If the block suspended, completion arrives later when the continuation calls
                // resumeWith.
                if (value !== COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(value as S))
                }
            }
        }
    }

    final override fun describeCancellation(): String = javaClass.simpleName + " was cancelled"

    final override fun resumeWith(result: Result<S>) {
        val exception = result.exceptionOrNull()
        val state = makeCompletingOnce(
            if (exception != null) CompletedExceptionally(exception, false) else result.getOrNull()
        )
        // The waiting-children marker ends this call without afterResume; any other state is
        // passed on.
        if (state === CoroutineLauncher.COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }
}
