/*
 * Fixed set of best-use categories that a review can carry.
 */
package com.seldetra.core.android.reviews.model

enum class BestUses{
    LIFESTYLE,
    ATHLETIC,
    WORK,
    DRESS
}
