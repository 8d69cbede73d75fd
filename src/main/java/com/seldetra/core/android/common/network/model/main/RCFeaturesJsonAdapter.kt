package com.seldetra.core.android.common.network.model.main

import tb.C_2
import com.squareup.moshi.Moshi
import tb.r_2
import tb.u_2
import tb.w_2
import ub.f_2
import java.lang.reflect.Constructor

public class RCFeaturesJsonAdapter(
  moshi: Moshi
) : r_2<RCFeatures>() {
  private val options: u_2 = u_2.a("new_cart_android")

  private val nullableBooleanAdapter: r_2<Boolean?> = moshi.c(Boolean::class.javaObjectType,
      emptySet(), "newCartAndroid")

  /**
   * Filled lazily on first use; concurrent callers may each look it up, and whichever result is
   * stored is kept.
   */
  @Volatile
  private var constructorRef: Constructor<RCFeatures>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RCFeatures").append(')') }

  override fun fromJson(reader: w_2): RCFeatures {
    var newCartAndroid: Boolean? = null
    // Starts with every bit set; reading field 0 clears bit 0, giving 0xfffffffe (-2).
    var mask0 = -1
    reader.i()
    while (reader.B()) {
      when (reader.B0(options)) {
        0 -> {
          newCartAndroid = nullableBooleanAdapter.fromJson(reader)
          // Cleared even when the value read is null, so an explicit null counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.D0()
          reader.E0()
        }
      }
    }
    reader.l()
    // Equals -2 only when new_cart_android appeared, so the plain constructor can be used.
    return if (mask0 == 0xfffffffe.toInt()) {
      RCFeatures(
        newCartAndroid = newCartAndroid
      )
    } else {
      // Missing fields go through the synthetic defaults constructor.
      val localConstructor: Constructor<RCFeatures> = this.constructorRef ?:
          RCFeatures::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, f_2.c).also { this.constructorRef = it }
      localConstructor.newInstance(
        newCartAndroid,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: C_2, value_: RCFeatures?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.i()
    writer.C("new_cart_android")
    nullableBooleanAdapter.toJson(writer, value_.newCartAndroid)
    writer.o()
  }
}
