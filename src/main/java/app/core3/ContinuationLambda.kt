/*
 * Adapts a two-argument suspending block into a coroutine body. invoke creates a fresh copy
 * carrying the task scope and runs it. invokeSuspend then calls block with a StateUpdateScope that
 * pairs scope with the task scope's context. label is 0 before that call and 1 after it, so a
 * later resume only checks the result and returns Unit.
 */
package app.core3

import coroutinescope.TaskScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import results.ResultChecks
import suspending.SuspendBlock
import suspending.SuspendMarker
import androidx.compose.runtime.MutableState

class ContinuationLambda(@JvmField val block: Function2<Any?, Any?, Any?>, @JvmField val scope: MutableState<*>, continuation: Continuation<*>?, @JvmField val tag: Int) : SuspendBlock(2, continuation), Function2<TaskScope, Continuation<Unit>, Any?> {
    @JvmField var label: Int = 0
    @JvmField var argument: Any? = null

    /**
     * Each start gets a new instance, so label and argument are never shared between runs.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<*> {
        val lambda = ContinuationLambda(block, scope, continuation, tag)
        lambda.argument = obj
        return lambda
    }

    override fun invoke(p1: TaskScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ContinuationLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state: Int = this.label
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 is rejected with this error.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val taskScope: TaskScope = this.argument as TaskScope
            val receiver = StateUpdateScope(scope, taskScope.scopeContext())
            // label is set before calling block so that a suspension resumes into the state-1
            // branch.
            this.label = 1
            if (block.invoke(receiver, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
