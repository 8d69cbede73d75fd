/*
 * State of a ticket being drafted: status, searched SKU and products.
 */
package com.seldetra.core.android.consignment.model

data class NewTicket(
    val ticketState: TicketState,
    val searchSku: String,
    val newTicketProducts: List<TicketProduct>
)
