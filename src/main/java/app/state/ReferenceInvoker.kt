/*
 * Adapts a bound target to a two-argument function whose behaviour depends on kind. Kind 0
 * forwards a composer and change flags to a composable lambda. Every other kind unpacks an event
 * and starts an interaction task on a view model's coroutine scope. Both paths return Unit.
 */
package app.state

import androidx.compose.runtime.Composer
import app.coroutines.CoroutineLauncher

import values.PackedValue

import kotlin.Unit
import kotlin.coroutines.Continuation

import interaction.InteractionModel
import interaction.InteractionTask
import androidx.compose.runtime.internal.ComposableLambda

class ReferenceInvoker(
    arity: Int, 
    receiver: Any?, 
    owner: Class<*>, 
    name: String, 
    signature: String, 
    flags: Int, 
    val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {
    
    /**
     * Both arguments are cast by position, so callers must pass the pair that matches kind, or a
     * ClassCastException follows.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The change flags arrive boxed as any Number and are narrowed to Int before the
                // call.
                val changed = (p2 as Number).toInt()
                (this.a as ComposableLambda).call(composer, changed)
            }
            else -> {
                val event = (p1 as PackedValue).packed
                val continuation = p2 as Continuation<*>
                val viewModel = this.a as InteractionModel
                // The task is launched rather than awaited, so this returns Unit at once, before
                // the interaction runs.
                CoroutineLauncher.launch(viewModel.coroutineHost.scope(), null, null, InteractionTask(viewModel, event, null, 1), 3)
            }
        }
        return Unit
    }
}
