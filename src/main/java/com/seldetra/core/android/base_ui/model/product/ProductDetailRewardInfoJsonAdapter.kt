/*
 * Converts ProductDetailRewardInfo to and from JSON with Moshi. On reading, values go into locals
 * and a bit mask records which keys appeared. If both keys appeared, the plain constructor is
 * called. Otherwise a reflective constructor fills in the declared defaults for the missing ones.
 * On writing, the same two keys are written in a fixed order.
 */
package com.seldetra.core.android.base_ui.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductDetailRewardInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductDetailRewardInfo>() {

  /**
   * The key order here fixes the indices selectName returns: 0 for earn_balance, 1 for isKLRewards
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "earn_balance",
      "isKLRewards"
  )
  private val nullableStringAdapter = moshi.adapter<String?>(
      String::class.java,
      emptySet(), "earnBalance"
  )
  private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType, emptySet(), "isKLRewards"
  )
  @Volatile
  private var constructorRef: Constructor<ProductDetailRewardInfo>? = null

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ProductDetailRewardInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductDetailRewardInfo {
    var earnBalance: String? = null
    var isKLRewards: Boolean? = null
    var mask0 = -1 // a cleared bit marks a property read from JSON
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          earnBalance = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0b11111111111111111111111111111110.toInt()
        }
        1 -> {
          isKLRewards = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0b11111111111111111111111111111101.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All properties were read, so no defaults are needed.
    if (mask0 == 0b11111111111111111111111111111100.toInt()) {
      return ProductDetailRewardInfo(earnBalance, isKLRewards)
    }

    // Example: JSON holding only earn_balance leaves mask0 at -2, with bit 1 still set, so
    // isKLRewards takes its default false. An explicit JSON null would clear the bit and keep null
    // instead.
    val localConstructor = constructorRef
    return if (localConstructor == null) {
      // Kotlin's default-arguments constructor takes the property values, then the mask whose set
      // bits mean "use the default", then a marker that is passed as null.
      val constructorParams = arrayOf(
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      val constructor =
          ProductDetailRewardInfo::class.java.getDeclaredConstructor(*constructorParams).also {
            // Caching the constructor spares later calls the reflective lookup.
            constructorRef = it
          }
      constructor.newInstance(earnBalance, isKLRewards, mask0, null)
    } else {
      localConstructor.newInstance(earnBalance, isKLRewards, mask0, null)
    }
  }

  /**
   * Both keys are written even when a property is null.
   */
  override fun toJson(writer: JsonWriter, value_: ProductDetailRewardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("earn_balance")
    nullableStringAdapter.toJson(writer, value_.earnBalance)
    writer.name("isKLRewards")
    nullableBooleanAdapter.toJson(writer, value_.isKLRewards)
    writer.endObject()
  }
}
