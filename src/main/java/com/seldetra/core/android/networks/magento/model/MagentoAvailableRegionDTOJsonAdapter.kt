/*
 * Converts between MagentoAvailableRegionDTO and JSON objects keyed id, code and name. toJson
 * always writes the three keys in a fixed order. fromJson reads the keys in any order, skips
 * unknown keys and records in a bit mask which keys appeared. It then builds the object either
 * with the primary constructor or with a reflected defaults constructor that is cached in
 * constructorRef.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [MagentoAvailableRegionDTO].
 */
public class MagentoAvailableRegionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoAvailableRegionDTO>() {
  /**
   * The positions here (id 0, code 1, name 2) are the branch numbers that selectName yields in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * Filled on the first partial object and reused after that; concurrent first calls may each look
   * it up.
   */
  @Volatile
  private var constructorRef: Constructor<MagentoAvailableRegionDTO>? = null

  public override fun toJson(writer: JsonWriter, value_: MagentoAvailableRegionDTO?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): MagentoAvailableRegionDTO {
    var id: String? = null
    var code: String? = null
    var name: String? = null

    // The value -1 has every bit set, so every parameter starts out as defaulted. Reading a key
    // clears its bit even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Clear the default bit for this parameter
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Clear the default bit for this parameter
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Clear the default bit for this parameter
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading all three keys clears bits 0 to 2 of -1, giving 0xfffffff8. With only code
    // present, mask0 is 0xfffffffd, so id and name take their defaults below.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, so call the primary constructor directly
      return MagentoAvailableRegionDTO(
          id = id,
          code = code,
          name = name,
      )
    }
    // Reflectively invoke the synthetic default constructor and mask
    val localConstructor = this.constructorRef ?: MagentoAvailableRegionDTO::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        code,
        name,
        mask0,
        null
    )
  }

  /**
   * The capacity 47 is the exact length: 21 characters for the prefix, 25 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MagentoAvailableRegionDTO").append(')') }
}
