/*
 * Activation outcomes: a yes or no answer, or one of four error states.
 */
package com.seldetra.core.android.common.network.model.raffle

enum class SalesTokenActivateStatusCode {
    ACTIVATE_STATUS_YES,
    ACTIVATE_STATUS_NO,
    ERROR_STATE_401,
    ERROR_STATE_400,
    ERROR_STATE_410,
    ERROR_STATE_411,
}
