/*
 * Declares four ticket states, whose ordinals follow this declaration order.
 */
package com.seldetra.core.android.consignment.model

enum class TicketState {
    SET_DETAILS,
    SET_STORE,
    PREVIEW,
    SUBMIT
}
