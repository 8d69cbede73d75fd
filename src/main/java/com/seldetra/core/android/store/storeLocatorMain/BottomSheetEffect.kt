/*
 * Moves the bottom sheet to its partially expanded position once, when this composable first
 * enters composition.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetEffect(bottomState: BottomSheetScaffoldState) {
    // The Unit key stops later recompositions from running it again.
    LaunchedEffect(Unit) {
        bottomState.bottomSheetState.partialExpand()
    }
}
