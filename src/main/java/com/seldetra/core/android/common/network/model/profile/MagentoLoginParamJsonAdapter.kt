/*
 * Converts MagentoLoginParam to and from a JSON object whose customer field is a nested object and
 * whose password field is a string. Each field gets its own adapter from Moshi when this adapter
 * is built. toJson writes customer before password, and fromJson matches keys in any order, skips
 * unknown ones, and throws when either field is null or missing.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class MagentoLoginParamJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoLoginParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "password")

  /**
   * The nested object's JSON shape comes from whatever adapter this Moshi instance supplies for
   * CustomerRequest, not from this class.
   */
  private val customerRequestAdapter: JsonAdapter<CustomerRequest> = moshi.adapter(CustomerRequest::class.java, emptySet(),
      "customer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  public override fun toJson(writer: JsonWriter, value_: MagentoLoginParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    customerRequestAdapter.toJson(writer, value_.customer)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): MagentoLoginParam {
    reader.beginObject()
    var customer: CustomerRequest? = null
    var password: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // The nested adapter consumes the whole customer object, so the loop resumes at the next key
      // of the outer object.
      0 -> customer = customerRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer", "customer", reader)
      1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MagentoLoginParam(
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MagentoLoginParam").append(')')
    }
}
