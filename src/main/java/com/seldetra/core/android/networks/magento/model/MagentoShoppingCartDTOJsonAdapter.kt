/*
 * Converts a shopping cart JSON object to and from MagentoShoppingCartDTO with Moshi. Child
 * adapters are built once from the Moshi instance and read or write each field by its type, so one
 * nullable Int adapter serves all six integer fields. fromJson records in a bitmask which of the
 * fifteen known keys were present. If every key was present it calls the primary constructor;
 * otherwise it calls a defaults constructor, found by reflection, and the mask tells that
 * constructor which parameters take their declared defaults. toJson writes the fifteen keys in a
 * fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MagentoShoppingCartDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MagentoShoppingCartDTO>() {
  public override fun toString(): String = "GeneratedJsonAdapter(MagentoShoppingCartDTO)"

  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * when branches in fromJson; any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "id", "created_at",
      "updated_at", "is_active", "is_virtual", "items_count", "items_qty", "customer", "orig_order_id",
      "currency", "customer_is_guest", "customer_note_notify", "customer_tax_class_id", "store_id")

  /**
   * Reads and writes the items array as a List of MagentoCartProductItem through a parameterized
   * type; a JSON null gives a null list.
   */
  private val nullableListOfMagentoCartProductItemAdapter: JsonAdapter<List<MagentoCartProductItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MagentoCartProductItem::class.java),
      emptySet(), "items")

  /**
   * Shared by id, items_count, items_qty, orig_order_id, customer_tax_class_id and store_id; the
   * boxed Integer class lets a JSON null map to a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createdAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val nullableMagentoUserDTOAdapter: JsonAdapter<MagentoUserDTO?> =
      moshi.adapter(MagentoUserDTO::class.java, emptySet(), "customer")

  private val nullableMagentoCurrencyDTOAdapter: JsonAdapter<MagentoCurrencyDTO?> =
      moshi.adapter(MagentoCurrencyDTO::class.java, emptySet(), "currency")

  // Cached defaults constructor, used when some fields are absent from the JSON.
  @Volatile
  private var constructorRef: Constructor<MagentoShoppingCartDTO>? = null

  /**
   * Reads one JSON object. mask0 starts at -1 with all bits set, and each recognised key clears
   * its own bit, bit n for option n. The bit is cleared even when the value is JSON null, so a
   * null that is present is passed on as null, while a key that is absent keeps its bit set and
   * gets its default. A repeated key overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): MagentoShoppingCartDTO {
    var items: List<MagentoCartProductItem>? = null
    var id: Int? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var active: Boolean? = null
    var virtual: Boolean? = null
    var itemsCount: Int? = null
    var itemsQty: Int? = null
    var customer: MagentoUserDTO? = null
    var origOrderId: Int? = null
    var currency: MagentoCurrencyDTO? = null
    var customerIsGuest: Boolean? = null
    var customerNoteNotify: Boolean? = null
    var customerTaxClassId: Int? = null
    var storeId: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfMagentoCartProductItemAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Clears bit 1, the bit for id.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          virtual = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          itemsCount = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          itemsQty = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          customer = nullableMagentoUserDTOAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          origOrderId = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9).inv()
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          currency = nullableMagentoCurrencyDTOAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 10).inv()
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          customerIsGuest = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 11).inv()
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          customerNoteNotify = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 12).inv()
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          customerTaxClassId = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 13).inv()
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          storeId = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 14).inv()
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so unknown
          // keys holding any kind of value are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all fifteen keys were seen, -1 with bits 0 to 14 cleared equals 0xffff8000, and the
    // primary constructor can take every value as read. For example, a body missing only store_id
    // leaves bit 14 set, mask0 is 0xffffc000, and the else branch runs.
    if (mask0 == 0xffff8000.toInt()) {
      return MagentoShoppingCartDTO(
        items = items,
        id = id,
        createdAt = createdAt,
        updatedAt = updatedAt,
        active = active,
        virtual = virtual,
        itemsCount = itemsCount,
        itemsQty = itemsQty,
        customer = customer,
        origOrderId = origOrderId,
        currency = currency,
        customerIsGuest = customerIsGuest,
        customerNoteNotify = customerNoteNotify,
        customerTaxClassId = customerTaxClassId,
        storeId = storeId
      )
    } else {
      // The constructor that takes the fifteen fields, an Int mask and a constructor marker is
      // looked up only when first needed, then cached in constructorRef; concurrent first calls
      // may each do the lookup and store the result.
      val localConstructor: Constructor<MagentoShoppingCartDTO> = this.constructorRef ?: 
          MagentoShoppingCartDTO::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, MagentoUserDTO::class.java, Int::class.javaObjectType,
          MagentoCurrencyDTO::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Each set bit in mask0 tells the constructor to ignore the value passed for that parameter
      // and use its declared default instead; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          items, 
          id, 
          createdAt, 
          updatedAt, 
          active, 
          virtual, 
          itemsCount, 
          itemsQty, 
          customer, 
          origOrderId, 
          currency, 
          customerIsGuest, 
          customerNoteNotify, 
          customerTaxClassId, 
          storeId, 
          mask0, 
          null
      )
    }
  }

  /**
   * Writes every property under its JSON name, in the same order as options. Null properties go
   * through the nullable adapters, so whether they appear as null depends on the writer's
   * serializeNulls setting. A null value_ is rejected with the NullPointerException below.
   */
  public override fun toJson(writer: JsonWriter, value_: MagentoShoppingCartDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfMagentoCartProductItemAdapter.toJson(writer, value_.items)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("is_active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("is_virtual")
    nullableBooleanAdapter.toJson(writer, value_.virtual)
    writer.name("items_count")
    nullableIntAdapter.toJson(writer, value_.itemsCount)
    writer.name("items_qty")
    nullableIntAdapter.toJson(writer, value_.itemsQty)
    writer.name("customer")
    nullableMagentoUserDTOAdapter.toJson(writer, value_.customer)
    writer.name("orig_order_id")
    nullableIntAdapter.toJson(writer, value_.origOrderId)
    writer.name("currency")
    nullableMagentoCurrencyDTOAdapter.toJson(writer, value_.currency)
    writer.name("customer_is_guest")
    nullableBooleanAdapter.toJson(writer, value_.customerIsGuest)
    writer.name("customer_note_notify")
    nullableBooleanAdapter.toJson(writer, value_.customerNoteNotify)
    writer.name("customer_tax_class_id")
    nullableIntAdapter.toJson(writer, value_.customerTaxClassId)
    writer.name("store_id")
    nullableIntAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
