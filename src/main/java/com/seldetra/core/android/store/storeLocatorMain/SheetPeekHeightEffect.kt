/*
 * Forces the peek height holder back to 200 whenever its value changes.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun SheetPeekHeightEffect(sheetPeekHeightState: MutableState<Int>) {
    // Each new value relaunches this effect; once the value is 200, writing it again leaves the
    // key unchanged.
    LaunchedEffect(sheetPeekHeightState.value) {
        sheetPeekHeightState.value = 200
    }
}
