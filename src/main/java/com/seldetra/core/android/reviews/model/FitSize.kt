/*
 * Fit rating choices, ordered from SMALL through TRUE_TO_SIZE to LARGE.
 */
package com.seldetra.core.android.reviews.model

enum class FitSize {
    SMALL,
    TRUE_TO_SIZE,
    LARGE
}
