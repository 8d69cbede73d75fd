/*
 * Reads and writes a retrieved address item as a JSON object with twelve named string properties.
 * fromJson scans names against options and keeps each value in a local variable. Only after the
 * object is closed does it build the LoqateRetrieveItem. toJson emits the same names in the same
 * order. Only "Id" is required: stringAdapter rejects it when null, while the other eleven
 * properties go through nullableStringAdapter and stay null when absent.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.MiscUtils

/**
 * [JsonAdapter] for [LoqateRetrieveItem].
 */
class LoqateRetrieveItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoqateRetrieveItem>() {

  /**
   * The position of each name is the index selectName yields, from 0 for "Id" to 11 for "Label".
   * The when branches in fromJson depend on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "BuildingNumber", "Street",
      "City", "Line1", "Line2", "ProvinceCode", "ProvinceName", "PostalCode", "CountryName",
      "CountryIso2", "Label")

  /**
   * Two adapters for the same String type are kept because id must be non-null while the remaining
   * fields accept null. The last argument is a field name that Moshi uses in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "buildingNumber")

  override fun toJson(writer: JsonWriter, value: LoqateRetrieveItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("BuildingNumber")
    // Null properties are passed to the writer as JSON null. Whether the name then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.buildingNumber)
    writer.name("Street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("City")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("Line1")
    nullableStringAdapter.toJson(writer, value.lineOne)
    writer.name("Line2")
    nullableStringAdapter.toJson(writer, value.lineTwo)
    writer.name("ProvinceCode")
    nullableStringAdapter.toJson(writer, value.stateCode)
    writer.name("ProvinceName")
    nullableStringAdapter.toJson(writer, value.stateTitle)
    writer.name("PostalCode")
    nullableStringAdapter.toJson(writer, value.postalCode)
    writer.name("CountryName")
    nullableStringAdapter.toJson(writer, value.countryTitle)
    writer.name("CountryIso2")
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.name("Label")
    nullableStringAdapter.toJson(writer, value.addressLabel)
    writer.endObject()
  }

  override fun toString(): String = MiscUtils.buildString(40,
      "GeneratedJsonAdapter(LoqateRetrieveItem)")

  override fun fromJson(reader: JsonReader): LoqateRetrieveItem {
    var id: String? = null
    var buildingNumber: String? = null
    var street: String? = null
    var city: String? = null
    var lineOne: String? = null
    var lineTwo: String? = null
    var stateCode: String? = null
    var stateTitle: String? = null
    var postalCode: String? = null
    var countryTitle: String? = null
    var countryCode: String? = null
    var addressLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit "Id": null fails here with unexpectedNull, a JsonDataException naming both
        // id and Id, before the rest of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> buildingNumber = nullableStringAdapter.fromJson(reader)
        2 -> street = nullableStringAdapter.fromJson(reader)
        3 -> city = nullableStringAdapter.fromJson(reader)
        4 -> lineOne = nullableStringAdapter.fromJson(reader)
        5 -> lineTwo = nullableStringAdapter.fromJson(reader)
        6 -> stateCode = nullableStringAdapter.fromJson(reader)
        7 -> stateTitle = nullableStringAdapter.fromJson(reader)
        8 -> postalCode = nullableStringAdapter.fromJson(reader)
        9 -> countryTitle = nullableStringAdapter.fromJson(reader)
        10 -> countryCode = nullableStringAdapter.fromJson(reader)
        11 -> addressLabel = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // This is reached only after endObject. If no "Id" name appeared, missingProperty throws
    // instead of building the item. For example, {"City":"X"} fails here, while {"Id":"A"} yields
    // an item with eleven null fields.
    return LoqateRetrieveItem(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        buildingNumber = buildingNumber,
        street = street,
        city = city,
        lineOne = lineOne,
        lineTwo = lineTwo,
        stateCode = stateCode,
        stateTitle = stateTitle,
        postalCode = postalCode,
        countryTitle = countryTitle,
        countryCode = countryCode,
        addressLabel = addressLabel
    )
  }
}
