/*
 * Exposes the shared emptyColumnContent lambda as the object property emptyColumn.
 */
package com.seldetra.core.android.checkout

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCheckoutUIKt {
    val emptyColumn: @Composable () -> Unit = emptyColumnContent

}
