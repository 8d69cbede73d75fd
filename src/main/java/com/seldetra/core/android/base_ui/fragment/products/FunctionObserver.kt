/*
 * Adapts a plain Kotlin function to a lifecycle Observer, so each new value is passed straight to
 * that function.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(newValue: T) { function(newValue) }

    /**
     * Two observers are equal when both expose the same wrapped function, so removing an observer
     * built from that function matches this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                other.functionDelegate == this.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
