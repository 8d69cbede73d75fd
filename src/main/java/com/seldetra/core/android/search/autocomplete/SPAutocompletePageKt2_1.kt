/*
 * One-argument callback that forwards each h1_2 it receives to measurer.e, along with the
 * measurables and placeableMap captured at construction.
 */
package com.seldetra.core.android.search.autocomplete

import h4.h1_2
import kotlin.jvm.internal.Lambda

class SPAutocompletePageKt2_1 (
    private val measurer: o5.n_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : Lambda<Unit>(1),
    (h1_2) -> Unit
{
    override fun invoke(param: h1_2) {
        measurer.e(
            param,
            measurables,
            placeableMap
        )
    }
}
