/*
 * Holds a single reusable composable lambda that draws the filter-and-sort icon.
 */
package com.seldetra.core.android.groupProduct.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsGroupProductUI {

    internal val filterAndSortIcon: @Composable () -> Unit = { FilterAndSortIcon() }
}
