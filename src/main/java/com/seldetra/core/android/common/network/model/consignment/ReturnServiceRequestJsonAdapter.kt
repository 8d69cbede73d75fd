/*
 * Converts ReturnServiceRequest to and from a JSON object with "ticket_id", "option" and
 * "customer_data". Writing emits all three keys in that order. Reading accepts the keys in any
 * order, skips unknown names, and throws if any of the three is JSON null or missing.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ReturnServiceRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnServiceRequest>() {
  /**
   * selectName returns a key's position in this list, 0 to 2, or -1 for a name not in it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "option",
      "customer_data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ticketId")

  /**
   * One adapter is shared by option and customerData, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "option")

  public override fun toJson(writer: JsonWriter, value_: ReturnServiceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket_id")
    intAdapter.toJson(writer, value_.ticketId)
    writer.name("option")
    stringAdapter.toJson(writer, value_.option)
    writer.name("customer_data")
    stringAdapter.toJson(writer, value_.customerData)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ReturnServiceRequest {
    var ticketId: Int? = null
    var option: String? = null
    var customerData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Duplicate keys are not rejected, so a later value overwrites an earlier one.
          ticketId = intAdapter.fromJson(reader) ?: throw unexpectedNull("ticketId", "ticket_id",
              reader)
        }
        1 -> {
          option = stringAdapter.fromJson(reader) ?: throw unexpectedNull("option", "option", reader)
        }
        2 -> {
          customerData = stringAdapter.fromJson(reader) ?: throw unexpectedNull("customerData",
              "customer_data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in order, so reading {"option":"x"} fails on ticketId first, and customerData
    // is never reported.
    return ReturnServiceRequest(
        ticketId = ticketId ?: throw missingProperty("ticketId", "ticket_id", reader),
        option = option ?: throw missingProperty("option", "option", reader),
        customerData = customerData ?: throw missingProperty("customerData", "customer_data",
            reader)
    )
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReturnServiceRequest").append(')')
  }
}
