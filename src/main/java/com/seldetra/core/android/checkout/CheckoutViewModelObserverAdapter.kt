/*
 * Forwards each onChanged value straight to the wrapped function. Because equals and hashCode both
 * go through getFunctionDelegate, two adapters around the same function count as one in
 * comparisons and hashed collections.
 */
package com.seldetra.core.android.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
internal class CheckoutViewModelObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Only another object that is both an Observer and a FunctionAdapter can match. Anything
        // else, including null, gives false.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
