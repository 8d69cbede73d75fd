package com.seldetra.core.android.consignment.model

import com.seldetra.core.android.common.network.model.consignment.TickerProductRequest
import com.seldetra.core.android.common.network.model.consignment.TickerProductResponse
import com.seldetra.core.android.common.network.model.consignment.TicketImageRequest
import com.seldetra.core.android.common.network.model.consignment.TicketResponse

/**
 * A missing product list becomes an empty list.
 */
val ticketResponseToTicket: (TicketResponse) -> Ticket = { ticketResponse ->
    Ticket(
        transactionId = when (ticketResponse.transaction_id) {
            // A transaction id of 0 is treated like a missing one, so only positive or non-zero
            // ids reach the Ticket.
            null, 0 -> null
            else -> ticketResponse.transaction_id
        },
        modifiedDate = ticketResponse.updated_at,
        brand = ticketResponse.store_code,
        name = ticketResponse.status_label,
        id = ticketResponse.id,
        status = ticketResponse.status,
        products = ticketResponse.products?.map(
            ticketProductResponseToTicketProduct
        ) ?: listOf(),
        comment = ticketResponse.comment
    )
}

/**
 * Missing fields become 0 or empty strings instead of null, and only the first image's URL is
 * kept.
 */
val ticketProductResponseToTicketProduct: (TickerProductResponse) -> TicketProduct = { ticketProductResponse ->
    TicketProduct(
        id = ticketProductResponse.id ?: 0,
        sku = ticketProductResponse.name ?: "",
        imageUrl = ticketProductResponse.images?.getOrNull(0)?.url ?: "",
        model = ticketProductResponse.brand ?: "",
        itemName = ticketProductResponse.name ?: "",
        size = ticketProductResponse.size ?: "",
        condition = ticketProductResponse.condition ?: "",
        price = ticketProductResponse.price.toString(),
        color = ticketProductResponse.color ?: "",
        gender = ticketProductResponse.gender ?: "",
        listingSku = ticketProductResponse.listing_sku ?: ""
    )
}

/**
 * The price text is parsed back to a number, and text that cannot be parsed is sent as 0.0.
 * Quantity is always 1 per product.
 */
val ticketProductToTicketProductRequest: (TicketProduct) -> TickerProductRequest = { ticketProduct ->
    TickerProductRequest(
        brand = ticketProduct.brand,
        color = ticketProduct.color,
        condition = ticketProduct.condition,
        description = ticketProduct.description,
        gender = ticketProduct.gender,
        images = ticketProduct.userPhotos.map { image ->
            TicketImageRequest(
                name = image.name,
                path = image.path,
                file = image.file
            )
        },
        model = ticketProduct.model,
        price = ticketProduct.price.toDoubleOrNull() ?: 0.0,
        quantity = 1,
        size = ticketProduct.size
    )
}
