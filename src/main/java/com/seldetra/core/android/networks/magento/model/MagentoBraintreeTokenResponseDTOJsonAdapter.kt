/*
 * Converts between MagentoBraintreeTokenResponseDTO and JSON with the keys client_token,
 * display_name, action_success, is_logged_in and store_code. toJson writes all five keys in a
 * fixed order. fromJson reads them in any order, skips unknown keys and clears one mask bit for
 * each key it sees. When all five bits are cleared, the primary constructor is used. Otherwise a
 * reflected constructor that takes the mask fills the missing fields with their defaults, and that
 * constructor is kept in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [MagentoBraintreeTokenResponseDTO].
 */
public class MagentoBraintreeTokenResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoBraintreeTokenResponseDTO>() {
  /**
   * selectName returns the index of the matched key in this list, so branches 0 to 4 in fromJson
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_token", "display_name",
      "action_success", "is_logged_in", "store_code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "clientToken")

  /**
   * Uses the boxed Boolean type so that a JSON null can decode to a null isLoggedIn.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isLoggedIn")

  @Volatile
  private var constructorRef: Constructor<MagentoBraintreeTokenResponseDTO>? = null

  public override fun toJson(writer: JsonWriter, value_: MagentoBraintreeTokenResponseDTO?) {
    // Writing a null DTO throws here; callers holding a nullable value must wrap this adapter with
    // nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("client_token")
    nullableStringAdapter.toJson(writer, value_.clientToken)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("action_success")
    nullableStringAdapter.toJson(writer, value_.actionSuccess)
    writer.name("is_logged_in")
    nullableBooleanAdapter.toJson(writer, value_.isLoggedIn)
    writer.name("store_code")
    nullableStringAdapter.toJson(writer, value_.storeCode)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): MagentoBraintreeTokenResponseDTO {
    var clientToken: String? = null
    var displayName: String? = null
    var actionSuccess: String? = null
    var isLoggedIn: Boolean? = null
    var storeCode: String? = null

    // Bits 0 to 4 stand for the five parameters in constructor order. Each bit starts set, which
    // means that parameter is defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Clear the default bit for this parameter
          clientToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Clear the default bit for this parameter
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Clear the default bit for this parameter
          actionSuccess = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Clear the default bit for this parameter
          isLoggedIn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Clear the default bit for this parameter
          storeCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only client_token and is_logged_in clears bits 0 and 3, giving
    // 0xfffffff6. That value fails this test and takes the reflected path, with bits 1, 2 and 4
    // left set.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters were read, so call the primary constructor directly
      return MagentoBraintreeTokenResponseDTO(
          clientToken = clientToken,
          displayName = displayName,
          actionSuccess = actionSuccess,
          isLoggedIn = isLoggedIn,
          storeCode = storeCode,
      )
    }
    // Reflectively invoke the synthetic default constructor and mask
    val localConstructor = this.constructorRef ?: MagentoBraintreeTokenResponseDTO::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaObjectType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The last argument is the null marker that only fills the synthetic constructor's extra
    // parameter. mask0 tells the constructor which parameters to default.
    return localConstructor.newInstance(
        clientToken,
        displayName,
        actionSuccess,
        isLoggedIn,
        storeCode,
        mask0,
        null
    )
  }

  /**
   * The capacity 54 is the exact length: 21 characters of prefix, 32 of class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MagentoBraintreeTokenResponseDTO").append(')') }
}
