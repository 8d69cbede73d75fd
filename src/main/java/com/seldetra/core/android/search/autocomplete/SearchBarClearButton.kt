/*
 * Composable content that draws nothing for an empty term. Otherwise it draws the close_24px
 * drawable, tinted with q3.r_2.b, as a clickable icon. A tap calls onMakeAutocomplete with an
 * empty string. The click lambda is cached in the composer so it is rebuilt only when the callback
 * it captures changes.
 */
package com.seldetra.core.android.search.autocomplete

import app.compose.tooltip.l8_2
import app.sheet.p2_2
import androidx.compose.runtime.Composer

internal class SearchBarClearButton(
    private val term: String,
    private val onMakeAutocomplete: (String) -> Unit
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    @u2.i_2
    override fun invoke(p0: androidx.compose.runtime.Composer, p1: Int) {
        if ((p1 and 3) == 2) {
            val composerImpl = p0 as Composer
            if (composerImpl.E()) {
                composerImpl.V()
                return
            }
        }
        // With term "boots" the icon is drawn. With an empty term, no composer calls run after the
        // skip check.
        if (term.length > 0) {
            val icon = l8_2.a(com.seldetra.core.android.R.drawable.close_24px, p0, 0)
            val tint = q3.r_2.b
            val composerImpl = p0 as Composer
            // a0 with this fixed key and the p(false) below bracket the cached-callback lookup.
            // Keep both calls paired, and keep the key distinct from other a0 keys.
            composerImpl.a0(-755844256)
            val callbackChanged = composerImpl.f(onMakeAutocomplete)
            // Reuse the cached click callback unless the callback changed.
            var onClick = composerImpl.P()
            // A value of u2.n_2.a from P() also forces a new lambda, which l0 then stores for
            // later passes.
            if (callbackChanged || onClick === u2.n_2.a) {
                onClick = {
                    onMakeAutocomplete("")
                }
                composerImpl.l0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            composerImpl.p(false)
            p2_2.a(
                icon,
                "",
                m1.o_2.k(j3.o_2.b, false, null, clickAction, 15),
                tint,
                composerImpl,
                3128,
                0
            )
        }
    }
}
