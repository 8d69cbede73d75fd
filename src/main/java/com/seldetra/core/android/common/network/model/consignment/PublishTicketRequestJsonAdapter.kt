/*
 * Converts PublishTicketRequest to and from a JSON object with one required "ticket" member, and
 * hands the nested value to the PublishTicketInfo adapter obtained from Moshi. Reading skips
 * unknown names and fails if "ticket" is null or absent. Writing rejects a null request.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PublishTicketRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishTicketRequest>() {
  /**
   * selectName returns index 0 for "ticket" and -1 for any other name, which the when branches
   * below match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticket")

  private val publishTicketInfoAdapter: JsonAdapter<PublishTicketInfo> =
      moshi.adapter(PublishTicketInfo::class.java, emptySet(), "ticket")

  public override fun toJson(writer: JsonWriter, value_: PublishTicketRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket")
    publishTicketInfoAdapter.toJson(writer, value_.ticket)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PublishTicketRequest {
    var ticket: PublishTicketInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here at once, so it is never mistaken for an absent key by the
          // missing check below.
          ticket = publishTicketInfoAdapter.fromJson(reader) ?: throw unexpectedNull("ticket",
              "ticket", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Ticket is still null here only when the object had no "ticket" key, so reading {} throws
    // missingProperty.
    return PublishTicketRequest(
        ticket = ticket ?: throw missingProperty("ticket", "ticket", reader)
    )
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PublishTicketRequest").append(')')
  }
}
