package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.MiscUtils

class ExtensionAttributesShoppingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtensionAttributesShopping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_assignments")

  private val nullableListOfNullableShippingAssignmentsAdapter:
      JsonAdapter<List<ExtensionAttributesShopping.ShippingAssignments>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, ExtensionAttributesShopping.ShippingAssignments::class.java), emptySet(),
      "shippingAssignments")

  /**
   * A null top-level value throws here. Callers that need to write null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ExtensionAttributesShopping?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is always emitted, whatever the list holds, so output shape does not depend on the
    // value.
    writer.name("shipping_assignments")
    nullableListOfNullableShippingAssignmentsAdapter.toJson(writer, value_.shippingAssignments)
    writer.endObject()
  }

  override fun toString(): String = MiscUtils.buildString(49, "GeneratedJsonAdapter(ExtensionAttributesShopping)")

  override fun fromJson(reader: JsonReader): ExtensionAttributesShopping {
    var shippingAssignments: List<ExtensionAttributesShopping.ShippingAssignments>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any other name. The
      // branch numbers must follow the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> shippingAssignments = nullableListOfNullableShippingAssignmentsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields in the payload do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the list null, because no field is checked as required.
    return ExtensionAttributesShopping(
        shippingAssignments
    )
  }
}
