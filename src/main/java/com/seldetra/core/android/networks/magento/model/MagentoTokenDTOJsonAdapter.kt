/*
 * Converts the token reply JSON to and from MagentoTokenDTO with the same bitmask scheme as the
 * cart adapter. Each of the three known keys clears its bit, and when any key is missing a cached
 * defaults constructor fills in the declared defaults.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MagentoTokenDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MagentoTokenDTO>() {
  public override fun toString(): String = "GeneratedJsonAdapter(MagentoTokenDTO)"

  private val options: JsonReader.Options = JsonReader.Options.of("token", "error", "customer_data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "_token")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "error")

  private val nullableMagentoUserDTOAdapter: JsonAdapter<MagentoUserDTO?> =
      moshi.adapter(MagentoUserDTO::class.java, emptySet(), "customerData")

  // Cached defaults constructor, used when some fields are absent from the JSON.
  @Volatile
  private var constructorRef: Constructor<MagentoTokenDTO>? = null

  public override fun fromJson(reader: JsonReader): MagentoTokenDTO {
    var _token: String? = null
    var error: Int? = null
    var customerData: MagentoUserDTO? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still clears bit 0, so _token becomes null instead of the
          // empty-string default, and the token getter then returns an empty string.
          _token = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          error = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          customerData = nullableMagentoUserDTOAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys present, mask0 is -1 with bits 0 to 2 cleared, 0xfffffff8. For example,
    // {"token":"abc"} leaves mask0 at 0xfffffffe, so the defaults constructor gives error 0 and
    // customerData null.
    if (mask0 == 0xfffffff8.toInt()) {
      return MagentoTokenDTO(
        _token = _token,
        error = error,
        customerData = customerData
      )
    } else {
      val localConstructor: Constructor<MagentoTokenDTO> = this.constructorRef ?: 
          MagentoTokenDTO::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, MagentoUserDTO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 fills the Int parameter after the three fields, and null fills the marker parameter.
      return localConstructor.newInstance(_token, error, customerData, mask0, null)
    }
  }

  /**
   * Writes the raw _token, not the token getter, so a null _token goes out as a JSON null instead
   * of an empty string, provided the writer serializes nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: MagentoTokenDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_._token)
    writer.name("error")
    nullableIntAdapter.toJson(writer, value_.error)
    writer.name("customer_data")
    nullableMagentoUserDTOAdapter.toJson(writer, value_.customerData)
    writer.endObject()
  }
}
