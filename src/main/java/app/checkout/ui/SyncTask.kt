/*
 * Suspending task that starts one pointer-input job for a controller and completes with Unit when
 * that job returns. The kind picks the job: a GestureScopeTask, a mode-0 TaskLambda, or a set of
 * controller actions bundled into o1.x0_2. State 0 launches the job and state 1 only accepts the
 * resumed result.
 */
package app.checkout.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SyncTask(
    @JvmField val pointerInput: d4.y_2,
    @JvmField val controller: ActionController,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var state: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any kind other than 0 or 1 becomes 2, which invokeSuspend handles through the same else
        // branch, so behavior is unchanged.
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> SyncTask(pointerInput, controller, continuation, 0)
            1 -> SyncTask(pointerInput, controller, continuation, 1)
            else -> SyncTask(pointerInput, controller, continuation, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SyncTask).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                vb.u_2.c(result)
                // Set before launching so that, if the job suspends, the resume enters the state-1
                // branch instead of starting the job a second time.
                state = 1
                val o = when (kind) {
                    0 -> pr.b0_2.i(GestureScopeTask(pointerInput, controller, null, 0), this)
                    1 -> o1.m_2.j(pointerInput, TaskLambda(controller, null, 0), this)
                    else -> {
                        val function = ControllerFunction(controller, 0)
                        val firstAction = ControllerAction(controller, 0)
                        val secondAction = ControllerAction(controller, 1)
                        val callback = ControllerCallback(1, controller)
                        val wrapper = FunctionWrapper(5, function)
                        val adapter = l5.a_2(9, firstAction)
                        val spec = e3.b_2(24)
                        val ref = kotlin.jvm.internal.b0_2()
                        o1.m_2.j(
                            pointerInput,
                            o1.x0_2(spec, ref, null, wrapper, callback, secondAction, adapter, null),
                            this,
                        )
                    }
                }
                // Any value other than the suspension marker becomes Unit here, so only a real
                // suspension returns early; otherwise the task finishes with Unit.
                if ((if (o !== suspended) Unit else o) === suspended) {
                    return suspended
                }
            }

            1 -> vb.u_2.c(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
