/*
 * Three drag stop points, each paired with a fraction of 0, 0.5 or 1.
 */
package com.seldetra.core.android.store.storeLocatorMain

enum class DragAnchors(val fraction: Float) {
    Start(0f),
    Half(0.5f),
    End(1f)
}
