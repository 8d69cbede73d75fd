/*
 * Holds one composable that shows ProductPickupSection at full width, with a fixed pickup message
 * and a store-click handler that does nothing.
 */
package com.seldetra.core.android.product.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal object ComposableSingletonsProductsUIKt {
  val samplePickupSection: @Composable () -> Unit = {
      ProductPickupSection(
          onStoreClick = remember { {} },
          modifier = Modifier.fillMaxWidth(),
          pickupMessage = "AVAILABLE FOR PICKUP IN STORE.",
      )
  }
}
