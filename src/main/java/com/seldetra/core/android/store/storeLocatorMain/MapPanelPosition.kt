/*
 * Three map panel positions: hidden, half and full.
 */
package com.seldetra.core.android.store.storeLocatorMain

enum class MapPanelPosition {
    HIDDEN,
    HALF,
    FULL
}
