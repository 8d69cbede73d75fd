/*
 * Composes the sticky header of the store list: a search field built from term and onInputSearch,
 * then one column per place prediction. Each column holds an AutocompletePredictionItem wired to
 * onFetchPlace and a divider drawn by R2_2.h. No prediction columns appear when predictions is
 * null or empty. Each loop pass opens its column with b0() and closes it with p(true), so one
 * column finishes before the next begins.
 */
package com.seldetra.core.android.store.storeLocatorMain

import D.c_2

import E0.C0
import E0.E0_2
import E0.R2_2

import I0.c1_2
import androidx.compose.runtime.Composable
import I0.l0_2
import androidx.compose.runtime.Composer

import K7.x_2

import androidx.compose.ui.Modifier

import com.google.android.libraries.places.api.model.AutocompletePrediction

import gb.L0_2

import l0.r_2

import u1.j
import u1.k

internal class StoreLocatorListStickyHeader(
    private val term: String,
    private val onInputSearch: (String) -> Unit,
    private val predictions: List<AutocompletePrediction>?,
    private val onFetchPlace: (AutocompletePrediction) -> Unit
): Function4<n0.b_2, Int, androidx.compose.runtime.Composer, Int, Unit> {
    @Composable
    override fun invoke(
        stickyHeaderScope: n0.b_2,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Skip the header when nothing changed and the composer allows skipping
        if ((changed and 0x81) == 128) {
            // Reached only when bit 7 of changed is set and bit 0 clear, e.g. 128 or 130 but not
            // 129; then B() decides whether R() replaces the whole body.
            val skippingComposer = composer as Composer
            if (skippingComposer.B()) {
                skippingComposer.R()
                return
            }
        }
        val horizontalPadding = 8f
        val verticalPadding = 3f
        val modifier = V0.p_2.d
        // The two padding values fill b_2.m's four values as horizontal, vertical, horizontal,
        // vertical, i.e. 8, 3, 8, 3.
        val searchModifier: Modifier = c_2.a(
            androidx.compose.foundation.layout.b_2.m(
                modifier,
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        )
        val fontSize = x_2.c(14)
        // The search field is emitted on every composition that gets this far, with or without
        // predictions, using the search icon from ComposableSingletonsStoreLocatorMainPage.
        L0_2.e(
            searchModifier, "Search for a place or address", term, true, onInputSearch, null, null, fontSize,
            ComposableSingletonsStoreLocatorMainPage.INSTANCE.`getSearchIcon$magentoandroidcore_release`(), null,
            null, 0L, 0L, null, null, false, false, composer, 113249328, 0, 130656
        )
        val predictionList = predictions
        // An empty list is treated like null, so the header then shows only the search field.
        if (predictionList != null && !predictionList.isEmpty()) {
            for (prediction in predictionList) {
                // Column node holding one prediction entry
                val itemModifier: Modifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val measurePolicy: l0.s_2 = r_2.a(l0.i_2.c, V0.d_2.m, composer, 0)
                val composerImpl = composer as Composer
                // The hash is read before the node opens; it is written only when composerImpl.O
                // is true or L() returns a different value.
                val compositeKeyHash = composerImpl.P
                val localMap: l0_2 = composerImpl.m()
                val materializedModifier: Modifier = V0.a_2.c(composer, itemModifier)
                val nodeConstructor: j = k.b
                composerImpl.b0()
                // O chooses between l(nodeConstructor) and l0(); either path is followed by the
                // same c_2.j writes of measure policy, local map and modifier.
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                I0.c_2.j(composer, measurePolicy, k.f)
                I0.c_2.j(composer, localMap, k.e)
                val setCompositeKeyHash: u1.i_2 = k.g
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    P0.c_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                I0.c_2.j(composer, materializedModifier, k.d)
                // The prediction row gets the bare V0.p_2.d modifier, since itemModifier has
                // already gone to the enclosing node.
                AutocompletePredictionItem(modifier, prediction, onFetchPlace, composer, 6)
                val dividerPadding = 4f
                val dividerModifier: Modifier =
                    androidx.compose.foundation.layout.b_2.k(modifier, dividerPadding, dividerPadding)
                val localColorScheme: c1_2 = E0_2.a
                // The divider's third argument is field a of the C0 value that k returns for
                // E0_2.a.
                R2_2.h(dividerModifier, 0.0f, (composerImpl.k(localColorScheme) as C0).a, composer, 6, 2)
                // Each pass makes one b0() call and one p(true) call, keeping them paired per
                // prediction.
                composerImpl.p(true)
            }
        }
    }
}
