/*
 * Composes the body of the store locator bottom sheet. It collects the stores, the view model's
 * input, the predictions and the filter-selection flag, and passes them with callbacks to
 * StoreLocatorListDialog. Two callbacks are cached in the composer between compositions. One sends
 * search terms to viewModel.onSetSearchTerm and is rebuilt when i(viewModel) is true. The other
 * passes L_2.p a block calling bottomState.a.f() only when given true, and is rebuilt when
 * coroutineScope or bottomState is reported changed. onSelectStore and onFetchPlace pass through
 * unchanged.
 */
package com.seldetra.core.android.store.storeLocatorMain

import E0.W_2

import I0.b1_2
import I0.f0_2
import androidx.compose.runtime.Composable
import I0.m_2
import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.seldetra.core.android.store.model.StoreLocatorItems

import kotlinx.coroutines.CoroutineScope
import gd.L_2

import l0.t_2

internal class StoreLocatorMainBottomSheetContent(
    private val allStores: List<StoreLocatorItems>?,
    private val viewModel: StoreLocatorMainViewModel,
    private val onSelectStore: (StoreLocatorItems, Boolean) -> Unit,
    private val onFetchPlace: (AutocompletePrediction) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomState: W_2,
    private val predictionsDelegate: b1_2,
    private val isFilterSelectionDelegate: b1_2
): Function3<t_2, androidx.compose.runtime.Composer, Int, Unit> {
    @Composable
    override fun invoke(bottomSheetScaffoldScope: t_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skip the content when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16) {
            // Reached only when bit 4 of changed is set and bit 0 clear: 16 or 18 qualify, 17 does
            // not.
            val skippingComposer = composer as Composer
            if (skippingComposer.B()) {
                skippingComposer.R()
                return
            }
        }
        val bottomSheetDialog: FillElement = c_2.c
        // A null store list becomes empty, so the dialog always receives a list.
        val stores = allStores.orEmpty()
        val input = viewModel.getInput()
        val predictions = `StoreLocatorMainPage$lambda$20`(predictionsDelegate)
        // A null flag from `StoreLocatorMainPage$lambda$21` counts as false, so the dialog never
        // gets a null flag.
        val isFilterSelection = `StoreLocatorMainPage$lambda$21`(isFilterSelectionDelegate) ?: false
        val selectStore = onSelectStore
        val composerImpl = composer as Composer
        // This X call opens a group that the p(false) after the cache check closes; the second
        // callback uses the same pairing.
        composerImpl.X(-349861632)
        val viewModelChanged = composerImpl.i(viewModel)
        val model = viewModel
        var onInputSearch = composerImpl.L()
        val empty: f0_2 = m_2.a
        // The cached lambda survives recompositions until the view model is reported changed or
        // the slot holds m_2.a.
        if (viewModelChanged || onInputSearch === empty) {
            onInputSearch = { term: String -> setSearchTerm(model, term) }
            composerImpl.i0(onInputSearch)
        }
        @Suppress("UNCHECKED_CAST")
        val lambda = onInputSearch as (String) -> Unit
        composerImpl.p(false)
        val fetchPlace = onFetchPlace
        composerImpl.X(-349851802)
        // A plain or is used, so g(bottomState) runs even when i(coroutineScope) already returns
        // true.
        val scopeOrStateChanged = composerImpl.i(coroutineScope) or composerImpl.g(bottomState)
        val scope = coroutineScope
        val state = bottomState
        var onCloseBottomSheet = composerImpl.L()
        if (scopeOrStateChanged || onCloseBottomSheet === empty) {
            onCloseBottomSheet = { shouldExpand: Boolean -> expandBottomSheet(scope, state, shouldExpand) }
            composerImpl.i0(onCloseBottomSheet)
        }
        @Suppress("UNCHECKED_CAST")
        val function2 = onCloseBottomSheet as (Boolean) -> Unit
        composerImpl.p(false)
        StoreLocatorListDialog(
            bottomSheetDialog,
            stores,
            isFilterSelection,
            predictions,
            selectStore,
            lambda,
            input,
            fetchPlace,
            function2,
            composerImpl,
            6,
            0
        )
    }

    companion object {
        private fun setSearchTerm(viewModel: StoreLocatorMainViewModel, it: String) {
            viewModel.onSetSearchTerm(it)
        }

        private fun expandBottomSheet(coroutineScope: CoroutineScope, bottomState: W_2, shouldExpand: Boolean) {
            // False does nothing here; only true hands the block to L_2.p.
            if (shouldExpand) {
                // The block reads bottomState.a when it runs, not when it is passed to L_2.p.
                L_2.p(coroutineScope, null, null, { bottomState.a.f() }, 3)
            }
        }
    }
}
