/*
 * Zero-argument callback that builds a new o5.o_2 from scope.a.A_2(). It then either sends that
 * value on channel or stores it in both start and end.
 */
package com.seldetra.core.android.search.autocomplete

import kotlin.jvm.internal.Lambda
import rr.l_2
import androidx.compose.runtime.MutableState

class SPAutocompletePageKt1_1(
    private val scope: o5.i_2,
    private val start: MutableState<o5.o_2?>,
    private val end: MutableState<o5.o_2?>,
    private val channel: l_2<o5.o_2>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val ref = o5.o_2(scope.a.A_2())
        // Both states must be non-null to send. A first call with both null stores ref1 in both,
        // and the next call sends ref2. If only one is null, both are replaced.
        if (start.value != null && end.value != null) {
            channel.f(ref)
        } else {
            start.value = ref
            end.value = start.value
        }
    }
}
