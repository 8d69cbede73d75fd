package com.seldetra.core.android.cart

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to the wrapped function. Two such observers are
 * equal when they wrap the same function.
 */
internal class FunctionObserver<T> : Observer<T>, FunctionAdapter {
    private val function: (T) -> Unit

    constructor(function: (T) -> Unit) {
        this.function = function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter with an equal delegate counts as equal, even
        // if it is another wrapper type.
        if (other != null && other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same delegate as equals, so equal observers hash alike.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
