/*
 * Converts order JSON objects to OrderElementDTO and back, in one reader or writer pass per
 * object. Reading matches each key against the fixed options table and hands the value to one of
 * four shared nullable adapters, which are built once from the Moshi instance. It also records in
 * a bit mask which of the 20 keys were seen. If every key was present, the primary constructor is
 * called directly; otherwise a cached reflective constructor lets absent properties take their
 * declared defaults. Writing emits all 20 keys from the object's properties.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderElementDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderElementDTO>() {
  /**
   * A key's position in this table is the index selectName returns and also the bit cleared in
   * mask0. The keys must therefore stay in the same order as the when branches and the
   * defaults-constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "id", "increment_id",
      "status_label", "customer_id", "order_currency_code", "subtotal", "shipping_and_handling",
      "created_at", "updated_at", "customer_email", "customer_name", "customer_group",
      "payment_method", "shipping_name", "shipping_address", "shipping_information", "billing_name",
      "billing_address", "base_grand_total")

  private val nullableListOfOrderElementItemDTOAdapter: JsonAdapter<List<OrderElementItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderElementItemDTO::class.java),
      emptySet(), "items")

  /**
   * The boxed Integer type lets a JSON null be read as a null Int instead of failing as a
   * primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter, labelled incrementId, reads and writes every String property. The Int and
   * Double adapters are likewise shared across their properties despite their single labels.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "incrementId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "subtotal")

  @Volatile
  private var constructorRef: Constructor<OrderElementDTO>? = null

  override fun toString(): kotlin.String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderElementDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): OrderElementDTO {
    var items: List<OrderElementItemDTO>? = null
    var id: Int? = null
    var incrementId: String? = null
    var statusLabel: String? = null
    var customerId: Int? = null
    var orderCurrencyCode: String? = null
    var subtotal: Double? = null
    var shippingAndHandling: Double? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var customerEmail: String? = null
    var customerName: String? = null
    var customerGroup: Int? = null
    var paymentMethod: String? = null
    var shippingName: String? = null
    var shippingAddress: String? = null
    var shippingInformation: String? = null
    var billingName: String? = null
    var billingAddress: String? = null
    var baseGrandTotal: Double? = null
    // All bits start at 1, and reading option n clears bit n. Afterwards, any bit still set among
    // the low 20 marks a key that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, so that the next hasNext and selectName calls see a
          // name and not a leftover value.
          reader.skipValue()
        }
        0 -> {
          items = nullableListOfOrderElementItemDTOAdapter.fromJson(reader)
          // Example: reading items turns 0xffffffff into 0xfffffffe. An explicit JSON null still
          // clears the bit, so the property becomes null instead of taking its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          incrementId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          statusLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          customerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          orderCurrencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          subtotal = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          shippingAndHandling = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          customerEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          customerName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          customerGroup = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          paymentMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          shippingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          shippingAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          shippingInformation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          billingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          billingAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfff00000 is -1 with exactly the 20 low bits cleared, which means every key was present. An
    // object missing only base_grand_total leaves bit 19 set and gives 0xfff80000, so it takes the
    // else branch.
    if (mask0 == 0xfff00000.toInt()) {
      return OrderElementDTO(
        items = items,
        id = id,
        incrementId = incrementId,
        statusLabel = statusLabel,
        customerId = customerId,
        orderCurrencyCode = orderCurrencyCode,
        subtotal = subtotal,
        shippingAndHandling = shippingAndHandling,
        createdAt = createdAt,
        updatedAt = updatedAt,
        customerEmail = customerEmail,
        customerName = customerName,
        customerGroup = customerGroup,
        paymentMethod = paymentMethod,
        shippingName = shippingName,
        shippingAddress = shippingAddress,
        shippingInformation = shippingInformation,
        billingName = billingName,
        billingAddress = billingAddress,
        baseGrandTotal = baseGrandTotal
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderElementDTO> = this.constructorRef ?:
          OrderElementDTO::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask0 is passed unchanged: its set bits tell the constructor which parameters to replace
      // with defaults, and the trailing null fills the marker slot. Failures inside the
      // constructor arrive wrapped in InvocationTargetException.
      return localConstructor.newInstance(items, id, incrementId, statusLabel, customerId,
          orderCurrencyCode, subtotal, shippingAndHandling, createdAt, updatedAt, customerEmail,
          customerName, customerGroup, paymentMethod, shippingName, shippingAddress,
          shippingInformation, billingName, billingAddress, baseGrandTotal, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: OrderElementDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under its key in table order, null or not. Whether a null becomes
    // a JSON null or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("items")
    nullableListOfOrderElementItemDTOAdapter.toJson(writer, value.items)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("increment_id")
    nullableStringAdapter.toJson(writer, value.incrementId)
    writer.name("status_label")
    nullableStringAdapter.toJson(writer, value.statusLabel)
    writer.name("customer_id")
    nullableIntAdapter.toJson(writer, value.customerId)
    writer.name("order_currency_code")
    nullableStringAdapter.toJson(writer, value.orderCurrencyCode)
    writer.name("subtotal")
    nullableDoubleAdapter.toJson(writer, value.subtotal)
    writer.name("shipping_and_handling")
    nullableDoubleAdapter.toJson(writer, value.shippingAndHandling)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("customer_email")
    nullableStringAdapter.toJson(writer, value.customerEmail)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value.customerName)
    writer.name("customer_group")
    nullableIntAdapter.toJson(writer, value.customerGroup)
    writer.name("payment_method")
    nullableStringAdapter.toJson(writer, value.paymentMethod)
    writer.name("shipping_name")
    nullableStringAdapter.toJson(writer, value.shippingName)
    writer.name("shipping_address")
    nullableStringAdapter.toJson(writer, value.shippingAddress)
    writer.name("shipping_information")
    nullableStringAdapter.toJson(writer, value.shippingInformation)
    writer.name("billing_name")
    nullableStringAdapter.toJson(writer, value.billingName)
    writer.name("billing_address")
    nullableStringAdapter.toJson(writer, value.billingAddress)
    writer.name("base_grand_total")
    nullableDoubleAdapter.toJson(writer, value.baseGrandTotal)
    writer.endObject()
  }
}
