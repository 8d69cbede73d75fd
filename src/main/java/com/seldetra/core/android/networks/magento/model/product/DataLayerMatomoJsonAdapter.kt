/*
 * Converts DataLayerMatomo to and from a JSON object holding an order object and an items array.
 * fromJson passes the two values to adapters that the Moshi instance supplies for
 * DataLayerMatomoOrder and for a List of DataLayerMatomoItem. It tracks which keys were present in
 * mask0. When both keys appear it calls the constructor directly. Otherwise it uses the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataLayerMatomoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataLayerMatomo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order", "items")

  private val nullableDataLayerMatomoOrderAdapter: JsonAdapter<DataLayerMatomoOrder?> =
      moshi.adapter(DataLayerMatomoOrder::class.java, emptySet(), "order")

  /**
   * Elements of items are read by whatever adapter this Moshi instance holds for
   * DataLayerMatomoItem.
   */
  private val nullableListOfNullableDataLayerMatomoItemAdapter:
      JsonAdapter<List<DataLayerMatomoItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DataLayerMatomoItem::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<DataLayerMatomo>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DataLayerMatomo").append(')') 
  }

  override fun fromJson(reader: JsonReader): DataLayerMatomo {
    var order: DataLayerMatomoOrder? = null
    var items: List<DataLayerMatomoItem?>? = null
    // All bits start set; reading order clears bit 0 and reading items clears bit 1, so an object
    // with only items ends at 0xfffffffe.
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
          order = nullableDataLayerMatomoOrderAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          items = nullableListOfNullableDataLayerMatomoItemAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read, and any other value sends construction through the
    // defaults constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DataLayerMatomo(
          order = order,
          items = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DataLayerMatomo> = this.constructorRef ?: 
          DataLayerMatomo::class.java.getDeclaredConstructor(DataLayerMatomoOrder::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 make the constructor use the declared defaults for order or items,
      // and the final null fills the marker parameter.
      return localConstructor.newInstance(
          order,
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DataLayerMatomo?) {
    // A null value is rejected here, so callers that write nullable values must wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written in this order, and whether a null property's value is emitted
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("order")
    nullableDataLayerMatomoOrderAdapter.toJson(writer, value_.order)
    writer.name("items")
    nullableListOfNullableDataLayerMatomoItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
