/*
 * Converts OnlineProductMessage to and from a JSON object whose snake_case keys map one to one
 * onto its fifteen properties: fourteen strings and one nullable integer timeout. Writing emits
 * every key in a fixed order through two shared delegate adapters. Reading collects values into
 * locals and clears one bit of a mask for each key seen. When all fifteen keys were present the
 * constructor is called directly; otherwise a reflectively looked-up defaulting constructor
 * receives the mask, so absent properties take their declared defaults. That constructor is cached
 * in a volatile field after first use.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class OnlineProductMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnlineProductMessage>() {
  /**
   * The position of each name here is the index selectName returns. It must stay aligned with the
   * when branches in fromJson, the bit each branch clears, and the parameter order of the
   * reflective constructor. Index 9 is the only integer key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bubble_many_waiting_message",
      "bubble_one_waiting_message", "product_btn_request_title", "product_waiting_message",
      "bubble_short_message", "product_btn_add_token_title", "sign_out_active_drawing_warning",
      "sign_out_active_product_warning", "finish_alert_message", "finish_alert_timeout",
      "product_draw_paused_message", "product_draw_confirm_title", "product_draw_confirm_body",
      "product_raffle_entered_body", "product_raffle_entered_button")

  /**
   * One string adapter serves all fourteen string properties, not only the one named in its label.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bubbleManyWaitingMessage")

  /**
   * The boxed Integer type lets an absent timeout or a JSON null be held as null rather than
   * forced into a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "finishAlertTimeout")

  /**
   * Holds the defaulting constructor, found on the first read that misses a key. It is volatile so
   * other threads see the cached value, and concurrent first lookups only repeat the same
   * reflection.
   */
  @Volatile
  private var constructorRef: Constructor<OnlineProductMessage>? = null

  override fun toJson(writer: JsonWriter, value_: OnlineProductMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fifteen names are written on every call. Whether a name whose value is null appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("bubble_many_waiting_message")
    nullableStringAdapter.toJson(writer, value_.bubbleManyWaitingMessage)
    writer.name("bubble_one_waiting_message")
    nullableStringAdapter.toJson(writer, value_.bubbleOneWaitingMessage)
    writer.name("product_btn_request_title")
    nullableStringAdapter.toJson(writer, value_.productBtnRequestTitle)
    writer.name("product_waiting_message")
    nullableStringAdapter.toJson(writer, value_.productWaitingMessage)
    writer.name("bubble_short_message")
    nullableStringAdapter.toJson(writer, value_.bubbleShortMessage)
    writer.name("product_btn_add_token_title")
    nullableStringAdapter.toJson(writer, value_.productBtnAddTokenTitle)
    writer.name("sign_out_active_drawing_warning")
    nullableStringAdapter.toJson(writer, value_.signOutActiveDrawingWarning)
    writer.name("sign_out_active_product_warning")
    nullableStringAdapter.toJson(writer, value_.signOutActiveProductWarning)
    writer.name("finish_alert_message")
    nullableStringAdapter.toJson(writer, value_.finishAlertMessage)
    writer.name("finish_alert_timeout")
    nullableIntAdapter.toJson(writer, value_.finishAlertTimeout)
    writer.name("product_draw_paused_message")
    nullableStringAdapter.toJson(writer, value_.productDrawPausedMessage)
    writer.name("product_draw_confirm_title")
    nullableStringAdapter.toJson(writer, value_.productDrawConfirmTitle)
    writer.name("product_draw_confirm_body")
    nullableStringAdapter.toJson(writer, value_.productDrawConfirmBody)
    writer.name("product_raffle_entered_body")
    nullableStringAdapter.toJson(writer, value_.productRaffleEnteredBody)
    writer.name("product_raffle_entered_button")
    nullableStringAdapter.toJson(writer, value_.productRaffleEnteredButton)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of the result: 21 characters of prefix, 20 of the type
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OnlineProductMessage").append(')') }

  override fun fromJson(reader: JsonReader): OnlineProductMessage {
    // The locals start as null, so a missing key leaves null here. Whether that null reaches the
    // object depends on the mask below.
    var bubbleManyWaitingMessage: String? = null
    var bubbleOneWaitingMessage: String? = null
    var productBtnRequestTitle: String? = null
    var productWaitingMessage: String? = null
    var bubbleShortMessage: String? = null
    var productBtnAddTokenTitle: String? = null
    var signOutActiveDrawingWarning: String? = null
    var signOutActiveProductWarning: String? = null
    var finishAlertMessage: String? = null
    var finishAlertTimeout: Int? = null
    var productDrawPausedMessage: String? = null
    var productDrawConfirmTitle: String? = null
    var productDrawConfirmBody: String? = null
    var productRaffleEnteredBody: String? = null
    var productRaffleEnteredButton: String? = null
    // All 32 bits start set, and each key read clears bit i for option index i. A bit still set
    // afterwards means that parameter was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the property gets null instead of its
          // default. A repeated key overwrites the earlier value.
          bubbleManyWaitingMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeu.toInt()
        }
        1 -> {
          bubbleOneWaitingMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdu.toInt()
        }
        2 -> {
          productBtnRequestTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbu.toInt()
        }
        3 -> {
          productWaitingMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7u.toInt()
        }
        4 -> {
          bubbleShortMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffefu.toInt()
        }
        5 -> {
          productBtnAddTokenTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdfu.toInt()
        }
        6 -> {
          signOutActiveDrawingWarning = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbfu.toInt()
        }
        7 -> {
          signOutActiveProductWarning = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7fu.toInt()
        }
        8 -> {
          finishAlertMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeffu.toInt()
        }
        9 -> {
          // This clears bit 9: 0xfffffdff is all ones except 1 shl 9.
          finishAlertTimeout = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdffu.toInt()
        }
        10 -> {
          productDrawPausedMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbffu.toInt()
        }
        11 -> {
          productDrawConfirmTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ffu.toInt()
        }
        12 -> {
          productDrawConfirmBody = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefffu.toInt()
        }
        13 -> {
          productRaffleEnteredBody = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfffu.toInt()
        }
        14 -> {
          productRaffleEnteredButton = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfffu.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 has bits 0 to 14 clear, which happens only when all fifteen keys were read. For
    // example, a body carrying only finish_alert_timeout leaves mask0 at 0xfffffdff and takes the
    // reflective branch.
    return if (mask0 == 0xffff8000u.toInt()) {
      @Suppress("UNCHECKED_CAST")
      OnlineProductMessage(
        bubbleManyWaitingMessage = bubbleManyWaitingMessage,
        bubbleOneWaitingMessage = bubbleOneWaitingMessage,
        productBtnRequestTitle = productBtnRequestTitle,
        productWaitingMessage = productWaitingMessage,
        bubbleShortMessage = bubbleShortMessage,
        productBtnAddTokenTitle = productBtnAddTokenTitle,
        signOutActiveDrawingWarning = signOutActiveDrawingWarning,
        signOutActiveProductWarning = signOutActiveProductWarning,
        finishAlertMessage = finishAlertMessage,
        finishAlertTimeout = finishAlertTimeout,
        productDrawPausedMessage = productDrawPausedMessage,
        productDrawConfirmTitle = productDrawConfirmTitle,
        productDrawConfirmBody = productDrawConfirmBody,
        productRaffleEnteredBody = productRaffleEnteredBody,
        productRaffleEnteredButton = productRaffleEnteredButton
      )
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Kotlin's defaulting constructor takes the fifteen properties, then the int mask, then a
        // DefaultConstructorMarker. The tenth type must be the boxed Integer to match the nullable
        // timeout.
        localConstructor = OnlineProductMessage::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      // Set bits in mask0 make the constructor substitute declared defaults for those positions
      // and ignore the null locals passed there. Bits above 14 match no parameter.
      localConstructor.newInstance(
          bubbleManyWaitingMessage, // 1: bubbleManyWaitingMessage
          bubbleOneWaitingMessage, // 2: bubbleOneWaitingMessage
          productBtnRequestTitle, // 3: productBtnRequestTitle
          productWaitingMessage, // 4: productWaitingMessage
          bubbleShortMessage, // 5: bubbleShortMessage
          productBtnAddTokenTitle, // 6: productBtnAddTokenTitle
          signOutActiveDrawingWarning, // 7: signOutActiveDrawingWarning
          signOutActiveProductWarning, // 8: signOutActiveProductWarning
          finishAlertMessage, // 9: finishAlertMessage
          finishAlertTimeout, // 10: finishAlertTimeout
          productDrawPausedMessage, // 11: productDrawPausedMessage
          productDrawConfirmTitle, // 12: productDrawConfirmTitle
          productDrawConfirmBody, // 13: productDrawConfirmBody
          productRaffleEnteredBody, // 14: productRaffleEnteredBody
          productRaffleEnteredButton, // 15: productRaffleEnteredButton
          mask0, // 16: mask0
          null // 17: DefaultConstructorMarker
      )
    }
  }
}
