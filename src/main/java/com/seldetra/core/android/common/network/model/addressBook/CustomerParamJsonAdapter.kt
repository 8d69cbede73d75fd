/*
 * Converts CustomerParam to and from a JSON object with the keys email, firstname, lastname and
 * addresses. It hands the strings and the address list to adapters obtained from the supplied
 * Moshi. fromJson accepts the keys in any order and records in a bit mask which of the four it
 * saw. It then builds the object with the plain constructor when all four were present, or
 * otherwise with a defaults-aware constructor found by reflection and cached. toJson writes all
 * four names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CustomerParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerParam>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "firstname", "lastname",
      "addresses")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Built for the parameterized type List<AddressItemParam>, so each element is decoded by
   * whatever adapter Moshi supplies for AddressItemParam.
   */
  private val nullableListOfAddressItemParamAdapter: JsonAdapter<List<AddressItemParam>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressItemParam::class.java),
      emptySet(), "addresses")

  /**
   * Holds the reflective constructor once it has been looked up. It is volatile so a lookup made
   * on one thread is visible to others, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CustomerParam>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(CustomerParam)"

  public override fun fromJson(reader: JsonReader): CustomerParam {
    var email: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var addresses: List<AddressItemParam>? = null
    // All bits start set, and reading a key clears its bit: email is bit 0 and addresses is bit 3.
    // A key given as JSON null still counts as present. If a key appears twice, the later value
    // overwrites the earlier one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          firstname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          lastname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          addresses = nullableListOfAddressItemParamAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four low bits are cleared. For example, JSON with
    // only email and lastname gives 0xfffffffa, so bits 1 and 3 stay set and the reflective
    // constructor fills in defaults for firstname and addresses.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CustomerParam(
        email = email,
        firstname = firstname,
        lastname = lastname,
        addresses = addresses
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CustomerParam> = this.constructorRef ?: CustomerParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The four values are followed by the mask, which selects the parameters that take defaults,
    // and a null marker that fills the constructor's final marker parameter.
    return localConstructor.newInstance(
      email,
      firstname,
      lastname,
      addresses,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    // Null properties are passed to the writer as null values. Whether they appear in the output
    // or are dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, value_.lastname)
    writer.name("addresses")
    nullableListOfAddressItemParamAdapter.toJson(writer, value_.addresses)
    writer.endObject()
  }
}
