/*
 * Pairs an activation outcome code with an optional error message.
 */
package com.seldetra.core.android.common.network.model.raffle

data class SalesTokenActivateStatus(
    val stateCode: SalesTokenActivateStatusCode,
    val errorMessage: String? = "",
)
