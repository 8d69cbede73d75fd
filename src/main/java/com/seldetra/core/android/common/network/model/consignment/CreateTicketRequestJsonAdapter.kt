/*
 * Converts the ticket-creation request to and from a JSON object holding one ticket key, handing
 * the nested value to a TicketRequest adapter from the Moshi instance. Reading skips unknown keys
 * and their values and throws if ticket is JSON null. It also throws after endObject if the key
 * never appeared.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateTicketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateTicketRequest>() {

    /**
     * With a single option, selectName yields 0 for ticket and -1 for every other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf("ticket"))
    private val ticketRequestAdapter: JsonAdapter<TicketRequest> =
        moshi.adapter(TicketRequest::class.java, emptySet(), "ticket")

    override fun toJson(writer: JsonWriter, value: CreateTicketRequest?) {
        // A null request throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ticket")
        ticketRequestAdapter.toJson(writer, value.ticket)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateTicketRequest {
        var ticket: TicketRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticket = ticketRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticket", "ticket", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return CreateTicketRequest(
            ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateTicketRequest)"
}
