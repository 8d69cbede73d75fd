/*
 * Converts MagentoEventsListDTO to and from a JSON object keyed "raffles" and "events", passing
 * each value to a Moshi adapter built once per instance. fromJson records which keys appeared in a
 * bit mask and uses it to pick a constructor; toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.beacons

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoEventsListDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoEventsListDTO>() {

  /**
   * The key order here sets the indices selectName returns: 0 for raffles and 1 for events.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("raffles", "events")

  private val nullableListOfMagentoRaffleItemDTOAdapter:
      JsonAdapter<List<MagentoRaffleItemDTO>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java,
              MagentoRaffleItemDTO::class.java
          ), emptySet(), "raffles")

  private val nullableListOfListOfMagentoStoreMessageDTOAdapter:
      JsonAdapter<List<List<MagentoStoreMessageDTO>>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java,
              Types.newParameterizedType(List::class.java,
                  MagentoStoreMessageDTO::class.java
              )), emptySet(), "events")

  /**
   * Filled on first use by the reflective branch and volatile, so other threads see the stored
   * constructor.
   */
  @Volatile
  private var constructorRef:
      Constructor<MagentoEventsListDTO>? = null

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("MagentoEventsListDTO").append(')') }

  override fun fromJson(reader: JsonReader): MagentoEventsListDTO {
    var raffles:
        List<MagentoRaffleItemDTO>? = null
    var events:
        List<List<MagentoStoreMessageDTO>>? = null
    // Every bit starts set; reading raffles clears bit 0 and reading events clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          raffles =
              nullableListOfMagentoRaffleItemDTOAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          events =
              nullableListOfListOfMagentoStoreMessageDTOAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits were cleared; if only raffles appears the mask is -1 and ~1 = -2, which
    // takes the reflective branch.
    return if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      MagentoEventsListDTO(
          raffles = raffles,
          events = events
      )
    } else {
      // The signature matches Kotlin's synthetic default-argument constructor: both fields, then
      // the mask, then the marker, which is passed as null.
      val localConstructor: Constructor<MagentoEventsListDTO> =
          this.constructorRef ?:
          MagentoEventsListDTO::class.java.getDeclaredConstructor(List::class.java,
                  List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          raffles,
          events,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MagentoEventsListDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("raffles")
    nullableListOfMagentoRaffleItemDTOAdapter.toJson(writer, value_.raffles)
    writer.name("events")
    nullableListOfListOfMagentoStoreMessageDTOAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
