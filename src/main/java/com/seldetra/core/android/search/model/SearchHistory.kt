/*
 * Holds one search history entry as an immutable value.
 */
package com.seldetra.core.android.search.model

/**
 * id defaults to 0 when omitted; other fields are required.
 */
data class SearchHistory(
    val id: Int = 0,
    val createAt: String,
    val bodyText: String,
    val email: String
)
