/*
 * Composes one row of the store list for a given index. It fetches the store at that index, but
 * draws a StoreLocatorStore card only while predictionsInlined is null or empty. The card's
 * modifier uses padding 5, f_2.a(10) and bgCardColorInlined. Its click handler is a
 * StoreLocatorListItemClick kept in the composer and rebuilt only when the callback or flag is
 * reported changed.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.runtime.Composable
import I0.m_2
import androidx.compose.runtime.Composer

import K7.c3_2

import androidx.compose.ui.Modifier

import c1.F_2

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.seldetra.core.android.store.model.StoreLocatorItems

import kotlin.jvm.internal.Lambda

import t0.f_2

class StoreLocatorListItemContent(
    private val items: List<StoreLocatorItems>,
    private val predictionsInlined: List<AutocompletePrediction>?,
    private val bgCardColorInlined: Long,
    private val onSelectStoreInlined: (StoreLocatorItems, Boolean) -> Unit,
    private val isFilterSelectionInlined: Boolean,
    private val imageLoaderInlined: i5.e_2
): Lambda<Unit>(4),
Function4<n0.b_2, Int, androidx.compose.runtime.Composer, Int, Unit> {
    @Composable
    override fun invoke(
        itemScope: n0.b_2,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        var dirty: Int
        // With bits 1–2 of changed clear, dirty takes 4 when composer.g(itemScope) is true, else
        // 2, merged with changed; otherwise changed is used as is.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as Composer).g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Index uses bits 4–5 the same way: 32 when composer.e(index) is true, else 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as Composer).e(index)) 32 else 16)
        }
        // 0x93 is 147 and 146 is 0x92, so this is false only when bits 1, 4 and 7 are set and bit
        // 0 clear: dirty = 2|16|128 = 146 gives false, while 4|32 = 36 masks to 0 and gives true.
        val shouldCompose = (dirty and 0x93) != 146
        val composerImpl = composer as Composer
        if (composerImpl.O(dirty and 1, shouldCompose)) {
            val storeItems = items[index]
            // These two X calls pair with the two p(false) calls at the end of the branch, which
            // run whether or not a card is drawn.
            composerImpl.X(1137354564)
            composerImpl.X(-1902973793)
            val predictions = predictionsInlined
            // Stores are only listed while there are no place predictions
            if (predictions == null || predictions.isEmpty()) {
                val padding = 5f
                val cardModifier: Modifier = androidx.compose.foundation.a_2.a(
                    c3_2.a(androidx.compose.foundation.layout.b_2.j(V0.p_2.d, padding), f_2.a(10)),
                    F_2.d(bgCardColorInlined),
                    F_2.a
                )
                composerImpl.X(-1902962817)
                // A plain or is used, so h runs even when g already reports a change.
                val invalid = composerImpl.g(onSelectStoreInlined) or composerImpl.h(isFilterSelectionInlined)
                var onClickItem = composerImpl.L()
                // The stored handler is reused unless an input changed or the slot holds m_2.a by
                // identity.
                if (invalid || onClickItem === m_2.a) {
                    onClickItem = StoreLocatorListItemClick(onSelectStoreInlined, isFilterSelectionInlined)
                    composerImpl.i0(onClickItem)
                }
                @Suppress("UNCHECKED_CAST")
                val lambda = onClickItem as (StoreLocatorItems) -> Unit
                composerImpl.p(false)
                StoreLocatorStore(cardModifier, storeItems, lambda, imageLoaderInlined, composerImpl, 0, 0)
            }
            composerImpl.p(false)
            composerImpl.p(false)
            return
        }
        // Reached only when O returns false; R() runs instead of any row content.
        composerImpl.R()
    }
}
