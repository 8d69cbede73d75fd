/*
 * Keeps one shared composable lambda that draws a black Material search icon, padded 15 dp on
 * every side, so callers reuse that lambda rather than building a new one.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * searchIcon is an internal var, so code in the same module can replace the lambda, and later
 * reads get the replacement.
 */
object ComposableSingletonsStoreLocatorMainPage {
    // Search icon shown in the store locator search field
    internal var searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
            modifier = Modifier.padding(15.dp),
            tint = Color.Black
        )
    }
}
