/*
 * Names the four kinds of ticket field that a TicketOption can describe.
 */
package com.seldetra.core.android.consignment.model

enum class TicketOptionType {
    GENDER, CONDITION, CATEGORY, SIZE
}
