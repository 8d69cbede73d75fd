/*
 * Returns the index of the first item flagged selectedPosition, or 0 when no item is flagged, so
 * an empty list also yields 0.
 */
@file:JvmName("ProductSliderItemKt")

package com.seldetra.core.android.product.model

fun List<ProductSliderItem>.getSelectedSliderPosition(): Int {
    val selectedPosition = indexOfFirst { it.selectedPosition == true }
    return if (selectedPosition >= 0) selectedPosition else 0
}
