/*
 * Flow-row content that shows trending queries from trendingDelegate as chips. A click first
 * passes the query text to viewModel.onSetSearchTerm, then to onDoSearch. A null list emits
 * nothing. A query whose searchQuery is null emits no chip but still opens and closes its outer
 * composer section.
 */
package com.seldetra.core.android.search.autocomplete

import com.seldetra.core.android.networks.searchspring.SPQuery
import app.common.wc_2
import app.compose.tooltip.w8_2
import s1.c2_2
import s1.s0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

internal class SearchTrendingFlow(
    private val trendingDelegate: State<List<SPQuery>?>,
    private val viewModel: SPAutocompleteViewModel,
    private val onDoSearch: (String) -> Unit
) : kotlin.jvm.functions.Function3 {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        invoke(p0 as s0_2, p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
        return Unit
    }

    @u2.i_2
    fun invoke(flowRowScope: s0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.E()) {
                composerImpl.V()
                return
            }
        }
        // The state is read once, so the loop walks a single list for this pass.
        val trending = trendingDelegate.value
        if (trending != null) {
            for (query in trending) {
                val composerImpl = composer as Composer
                // This outer a0 pairs with the p(false) after the if, so each query opens and
                // closes it, even when its searchQuery is null.
                composerImpl.a0(685258990)
                if (query.searchQuery != null) {
                    val modifier = s1.c_2.A(c2_2.f(c2_2.t(j3.o_2.b), 45), 4)
                    composerImpl.a0(663339212)
                    // viewModel is checked with h and the other two with f. Using or instead of ||
                    // keeps all three checks running on every pass.
                    val inputsChanged = composerImpl.h(viewModel) or composerImpl.f(query) or composerImpl.f(onDoSearch)
                    // Reuse the cached click callback unless its inputs changed.
                    var onClick = composerImpl.P()
                    if (inputsChanged || onClick === u2.n_2.a) {
                        // onSetSearchTerm runs before onDoSearch, so the view model has the term
                        // by the time the search callback is invoked.
                        onClick = {
                            viewModel.onSetSearchTerm(query.searchQuery)
                            onDoSearch(query.searchQuery)
                        }
                        composerImpl.l0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as () -> Unit
                    composerImpl.p(false)
                    w8_2.c(
                        m1.o_2.k(modifier, false, null, clickAction, 15),
                        query.searchQuery,
                        wc_2.b(14),
                        8,
                        a2.e_2.a(10),
                        composerImpl,
                        28032
                    )
                }
                // For a list of q1 with "rain" and q2 with a null searchQuery, only one chip is
                // drawn, but this close runs for both.
                composerImpl.p(false)
            }
        }
    }
}
