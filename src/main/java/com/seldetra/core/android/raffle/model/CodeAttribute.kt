/*
 * Pairs a raffle ID with a string attribute, defaulting to zero and empty.
 */
package com.seldetra.core.android.raffle.model

data class CodeAttribute(
    val raffleID: Int = 0,
    val attribute: String = "",
)
