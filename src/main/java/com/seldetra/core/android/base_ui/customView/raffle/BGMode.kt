/*
 * Colour schemes in which the raffle sales token message can be drawn.
 */
package com.seldetra.core.android.base_ui.customView.raffle

enum class BGMode {
    GREEN, GRAY
}
