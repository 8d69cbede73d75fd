/*
 * Flow-row content that emits one clickable w8_2.c chip per entry of suggestions, in list order.
 * Each chip's click lambda calls onSelectSuggestion with that chip's term. The lambda is cached in
 * the composer and rebuilt only when the callback or the term changes. The untyped three-argument
 * invoke only casts its arguments and delegates to the typed one.
 */
package com.seldetra.core.android.search.autocomplete

import app.common.wc_2
import app.compose.tooltip.w8_2
import s1.c2_2
import s1.s0_2
import androidx.compose.runtime.Composer

internal class SearchSuggestionsFlow(
    private val suggestions: List<String>,
    private val onSelectSuggestion: (String) -> Unit
) : kotlin.jvm.functions.Function3 {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Arguments of any other type make these casts throw ClassCastException.
        invoke(p0 as s0_2, p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
        return Unit
    }

    @u2.i_2
    fun invoke(flowRowScope: s0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skipping needs the masked bits to equal 16. For example, changed = 18 gives 18 and 0x11
        // = 16, while 17 gives 17. E() must also return true.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.E()) {
                composerImpl.V()
                return
            }
        }
        // An empty list emits no chips. Duplicate terms each get their own chip and their own
        // cached lambda.
        for (term in suggestions) {
            val modifier = s1.c_2.A(c2_2.f(c2_2.t(j3.o_2.b), 45), 4)
            val composerImpl = composer as Composer
            composerImpl.a0(-55810534)
            // Using or instead of || makes both f checks run on every pass, even when the first
            // already reports a change.
            val inputsChanged = composerImpl.f(onSelectSuggestion) or composerImpl.f(term)
            // Reuse the cached click callback unless its inputs changed.
            var onClick = composerImpl.P()
            if (inputsChanged || onClick === u2.n_2.a) {
                onClick = {
                    onSelectSuggestion(term)
                }
                composerImpl.l0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            composerImpl.p(false)
            w8_2.c(
                m1.o_2.k(modifier, false, null, clickAction, 15),
                term,
                wc_2.b(14),
                8,
                a2.e_2.a(10),
                composerImpl,
                28032
            )
        }
    }
}
