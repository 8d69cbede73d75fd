package com.seldetra.core.android.common.config

/**
 * Raffle feature configuration.
 */
data class RaffleConfig(
        val errorInvalidCode: String,
        val errorAlreadyRegistered: String,
        val networkError: String
)
