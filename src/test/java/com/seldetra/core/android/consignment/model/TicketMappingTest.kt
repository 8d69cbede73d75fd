/*
 * Checks the mappers that turn consignment ticket and product responses into app models, and a
 * product back into a request. It covers how a ticket's number and date are formatted, how a zero
 * transaction and an unreadable price are treated, and which image a product keeps.
 */
package com.seldetra.core.android.consignment.model

import com.seldetra.core.android.common.network.model.consignment.TickerProductResponse
import com.seldetra.core.android.common.network.model.consignment.TicketImageResponse
import com.seldetra.core.android.common.network.model.consignment.TicketResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class TicketMappingTest {
    @Test
    fun ticketShowsTheLastFiveDigitsAndTreatsTransactionZeroAsNone() {
        // The seven-digit id 1234567 shows as its last five digits, 34567. A transaction id of 0
        // maps to a null transactionId, while 42 below passes through unchanged.
        val ticket = ticketResponseToTicket(TicketResponse(id = 1234567, transaction_id = 0, status = 2, updated_at = "2024-05-01"))
        assertEquals(listOf("34567", "Update at: 2024-05-01", null, emptyList<TicketProduct>(), 2),
            listOf(ticket.formatTicketNumber(), ticket.formatApprovedDate(), ticket.transactionId, ticket.products, ticket.statusCode))
        assertEquals(42, ticketResponseToTicket(TicketResponse(transaction_id = 42)).transactionId)
    }

    @Test
    fun productKeepsTheFirstImageAndItsRequestSendsAnUnreadablePriceAsZero() {
        val product = ticketProductResponseToTicketProduct(TickerProductResponse(name = "Air Max", price = 25.5,
            images = listOf(TicketImageResponse(url = "https://img/1.jpg"), TicketImageResponse(url = "https://img/2.jpg"))))
        assertEquals(listOf("Air Max", "https://img/1.jpg", "", "$25.50"), listOf(product.model, product.image, product.brand, product.formattedPrice))
        // The mapped product holds its price as text, so "n/a" can be set. The request mapper
        // sends that as 0.0 and fills quantity with 1.
        val request = ticketProductToTicketProductRequest(product.copy(price = "n/a"))
        assertEquals(listOf(0.0, 1, "Air Max"), listOf(request.price, request.qty, request.name))
    }
}
