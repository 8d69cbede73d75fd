/*
 * Converts between the consignment configuration JSON object and ConsignmentDataResponse using
 * Moshi. fromJson walks the object once. It matches each key against the options table, hands the
 * value to the adapter for that property type, and clears one bit per seen key in a mask. When
 * every key was seen it calls the primary constructor directly; otherwise it looks up the Kotlin
 * defaults constructor by reflection, caches it, and passes the mask so absent properties take
 * their defaults. toJson writes the same eleven keys back in table order.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ConsignmentDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsignmentDataResponse>() {
  /**
   * The index of each name here is both its branch number in fromJson and its bit in mask0, so
   * inserting a name shifts every later case and mask value; "listing_options" feeds
   * deliveryOptions and "size_chart" feeds sizes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blacklisted_brands",
      "categories", "conditions", "genders", "info_cms_blocks", "size_chart", "warning_messages",
      "listing_options", "available_carriers", "submit_text", "listing_statuses")

  /**
   * Shared by the five properties of this element type: blacklisted brands, conditions, genders,
   * size chart and warning messages.
   */
  private val nullableListOfConsignmentConfigOptionResponseAdapter:
      JsonAdapter<List<ConsignmentConfigOptionResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConsignmentConfigOptionResponse::class.java),
      emptySet(), "blacklistedBrands")

  private val nullableCategoriesResponseAdapter: JsonAdapter<CategoriesResponse?> =
      moshi.adapter<CategoriesResponse?>(CategoriesResponse::class.java, emptySet(), "categories")

  private val nullableListOfInfoCmsBlockResponseAdapter:
      JsonAdapter<List<InfoCmsBlockResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoCmsBlockResponse::class.java), emptySet(),
      "infoCmsBlocks")

  private val nullableListOfDeliveryOptionsAdapter: JsonAdapter<List<DeliveryOptions>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryOptions::class.java), emptySet(), "deliveryOptions")

  private val nullableListOfAvailableCarrierAdapter: JsonAdapter<List<AvailableCarrier>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AvailableCarrier::class.java), emptySet(),
      "availableCarriers")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "submitText")

  private val nullableListOfListingStatusAdapter: JsonAdapter<List<ListingStatus>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingStatus::class.java), emptySet(), "listingStatuses")

  /**
   * Set on the first fromJson call that finds a key missing; volatile so other threads see the
   * cached constructor instead of looking it up again.
   */
  @Volatile
  private var constructorRef: Constructor<ConsignmentDataResponse>? = null

  /**
   * Capacity 45 is exactly the length of the result: 21 characters for the prefix, 23 for the
   * class name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ConsignmentDataResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ConsignmentDataResponse {
    var blacklistedBrands: List<ConsignmentConfigOptionResponse>? = null
    var categories: CategoriesResponse? = null
    var conditions: List<ConsignmentConfigOptionResponse>? = null
    var genders: List<ConsignmentConfigOptionResponse>? = null
    var infoCmsBlocks: List<InfoCmsBlockResponse>? = null
    var sizeChart: List<ConsignmentConfigOptionResponse>? = null
    var warningMessages: List<ConsignmentConfigOptionResponse>? = null
    var deliveryOptions: List<DeliveryOptions>? = null
    var availableCarriers: List<AvailableCarrier>? = null
    var submitText: String? = null
    var listingStatuses: List<ListingStatus>? = null
    // Bits still set in mask0 mark properties absent from the JSON, left to the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their value; a repeated key
      // overwrites the earlier value and clears a bit already cleared, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null still clears the bit, so an explicit null reaches the constructor as null
        // rather than falling back to the property default.
        0 -> {
          blacklistedBrands =
              nullableListOfConsignmentConfigOptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          categories = nullableCategoriesResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          conditions =
              nullableListOfConsignmentConfigOptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          genders =
              nullableListOfConsignmentConfigOptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          infoCmsBlocks = nullableListOfInfoCmsBlockResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sizeChart =
              nullableListOfConsignmentConfigOptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          warningMessages =
              nullableListOfConsignmentConfigOptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          deliveryOptions = nullableListOfDeliveryOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          availableCarriers = nullableListOfAvailableCarrierAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          submitText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          listingStatuses = nullableListOfListingStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low eleven bits cleared, one per key. Example: a payload lacking
    // only "categories" leaves bit 1 set, giving 0xfffff802, so the reflective branch runs and
    // categories takes its declared default.
    return if (mask0 == 0xfffff800.toInt()) {
      ConsignmentDataResponse(
        blacklistedBrands = blacklistedBrands,
        categories = categories,
        conditions = conditions,
        genders = genders,
        infoCmsBlocks = infoCmsBlocks,
        sizes = sizeChart,
        warningMessages = warningMessages,
        deliveryOptions = deliveryOptions,
        availableCarriers = availableCarriers,
        submitText = submitText,
        listingStatuses = listingStatuses
      )
    } else {
      // Missing properties go through the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConsignmentDataResponse> =
          this.constructorRef ?: run {
            // The parameter list mirrors the constructor Kotlin generates for default arguments:
            // the eleven properties in declaration order with erased List types, then the int mask
            // and the marker; if ConsignmentDataResponse's parameters change, this lookup throws
            // NoSuchMethodException.
            ConsignmentDataResponse::class.java.getDeclaredConstructor(
                List::class.java,
                CategoriesResponse::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also{ this.constructorRef = it }
          }
      // Arguments follow the same order as the lookup; the final null fills the marker slot, and
      // the bits still set in mask0 tell the constructor which arguments to replace with defaults.
      localConstructor.newInstance(
          blacklistedBrands,
          categories,
          conditions,
          genders,
          infoCmsBlocks,
          sizeChart,
          warningMessages,
          deliveryOptions,
          availableCarriers,
          submitText,
          listingStatuses,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in options order whatever its value; null properties go to the writer as JSON
   * null, and whether that name is kept depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, response: ConsignmentDataResponse?) {
    // A null top-level value is rejected here; callers that need null support use the nullSafe
    // wrapper named in the message.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blacklisted_brands")
    nullableListOfConsignmentConfigOptionResponseAdapter.toJson(writer,
        response.blacklistedBrands)
    writer.name("categories")
    nullableCategoriesResponseAdapter.toJson(writer,
        response.categories)
    writer.name("conditions")
    nullableListOfConsignmentConfigOptionResponseAdapter.toJson(writer,
        response.conditions)
    writer.name("genders")
    nullableListOfConsignmentConfigOptionResponseAdapter.toJson(writer,
        response.genders)
    writer.name("info_cms_blocks")
    nullableListOfInfoCmsBlockResponseAdapter.toJson(writer,
        response.infoCmsBlocks)
    writer.name("size_chart")
    nullableListOfConsignmentConfigOptionResponseAdapter.toJson(writer,
        response.sizes)
    writer.name("warning_messages")
    nullableListOfConsignmentConfigOptionResponseAdapter.toJson(writer,
        response.warningMessages)
    writer.name("listing_options")
    nullableListOfDeliveryOptionsAdapter.toJson(writer,
        response.deliveryOptions)
    writer.name("available_carriers")
    nullableListOfAvailableCarrierAdapter.toJson(writer,
        response.availableCarriers)
    writer.name("submit_text")
    nullableStringAdapter.toJson(writer, response.submitText)
    writer.name("listing_statuses")
    nullableListOfListingStatusAdapter.toJson(writer,
        response.listingStatuses)
    writer.endObject()
  }
}
