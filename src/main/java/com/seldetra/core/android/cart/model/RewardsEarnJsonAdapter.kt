/*
 * Reads and writes RewardsEarn as a JSON object with "amount" and "points". fromJson records which
 * keys were present in mask0, so that missing fields can take the constructor's default values.
 * toJson writes both names every time.
 */
package com.seldetra.core.android.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RewardsEarnJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsEarn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "points")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  /**
   * Caches the reflective constructor that fills in defaults once it has been looked up; if two
   * threads race, the only cost is looking it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<RewardsEarn>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RewardsEarn").append(')') }

  public override fun fromJson(reader: JsonReader): RewardsEarn {
    var amount: String? = null
    var points: String? = null
    // Starts with all bits set; reading "amount" clears bit 0 and reading "points" clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          points = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both keys were present and the plain
    // constructor is used. Otherwise each bit still set tells the defaults constructor which
    // parameter to fill from its default. For example, if only "points" is present, mask0 stays -3
    // (0xfffffffd), so amount takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      RewardsEarn(
          amount = amount,
          points = points
      )
    } else {
      val localConstructor: Constructor<RewardsEarn> = this.constructorRef ?:
          RewardsEarn::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          amount,
          points,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RewardsEarn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)

    writer.name("points")
    nullableStringAdapter.toJson(writer, value_.points)

    writer.endObject()
  }
}
