/*
 * Converts RCConsentServices to and from a JSON object with keys group_descriptions,
 * necessary_services and marketing_services. Both service lists share one adapter for
 * List<RCConsentServiceItem>, and the group descriptions use an adapter Moshi resolves for
 * RCConsentGroupDescriptions. fromJson records the keys it sees in a bit mask and chooses the
 * plain constructor or a cached reflective one. toJson writes all three keys and rejects a null
 * value.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCConsentServicesJsonAdapter(moshi: Moshi) : JsonAdapter<RCConsentServices>() {

      /**
       * selectName returns 0 to 2 for these keys, by position, or -1 for any other key, so the
       * when in fromJson depends on this order.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("group_descriptions", "necessary_services", "marketing_services")

      private val nullableRCConsentGroupDescriptionsAdapter: JsonAdapter<RCConsentGroupDescriptions?> = moshi.adapter(RCConsentGroupDescriptions::class.java, emptySet(), "groupDescriptions")

      private val nullableListOfRCConsentServiceItemAdapter: JsonAdapter<List<RCConsentServiceItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RCConsentServiceItem::class.java), emptySet(), "necessaryServices")

      @Volatile
      private var constructorRef: Constructor<RCConsentServices>? = null

      /**
       * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the closing
       * parenthesis.
       */
      override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("RCConsentServices").append(')')
      }

      override fun fromJson(reader: JsonReader): RCConsentServices {
            var groupDescriptions: RCConsentGroupDescriptions? = null
            var necessaryServices: List<RCConsentServiceItem>? = null
            var marketingServices: List<RCConsentServiceItem>? = null
            // Every bit starts set; keys 0, 1 and 2 clear bits 0, 1 and 2 when read, whether or
            // not the value is null.
            var mask: Int = -1
            reader.beginObject()
            while (reader.hasNext()) {
                  when (reader.selectName(options)) {
                        0 -> {
                              groupDescriptions = nullableRCConsentGroupDescriptionsAdapter.fromJson(reader)
                              mask = mask and (1 shl 0).inv()
                        }
                        1 -> {
                              necessaryServices = nullableListOfRCConsentServiceItemAdapter.fromJson(reader)
                              mask = mask and (1 shl 1).inv()
                        }
                        2 -> {
                              marketingServices = nullableListOfRCConsentServiceItemAdapter.fromJson(reader)
                              mask = mask and (1 shl 2).inv()
                        }
                        -1 -> {
                              // Unknown name, skip it.
                              reader.skipName()
                              // skipValue consumes the whole value, nested objects or arrays
                              // included, so unknown keys are ignored.
                              reader.skipValue()
                        }
                        else -> {}
                  }
            }
            reader.endObject()
            // 0xfffffff8 has the low three bits cleared, meaning all three keys appeared. Example:
            // a body with only necessary_services gives -1 and not 2 = 0xfffffffd, so the
            // reflective path runs and the other two fields take their null defaults.
            return if (mask == 0xfffffff8.toInt()) {
                  RCConsentServices(
                          groupDescriptions = groupDescriptions,
                          necessaryServices = necessaryServices,
                          marketingServices = marketingServices
                  )
            } else {
                  // The constructor taking the three values, the mask and a marker is looked up
                  // once and kept in constructorRef for later calls.
                  val localConstructor: Constructor<RCConsentServices> =
                          this.constructorRef ?: RCConsentServices::class.java.getDeclaredConstructor(RCConsentGroupDescriptions::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                  localConstructor.newInstance(groupDescriptions, necessaryServices, marketingServices, mask, null)
            }
      }

      override fun toJson(writer: JsonWriter, value: RCConsentServices?) {
            if (value == null) {
                  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("group_descriptions")
            nullableRCConsentGroupDescriptionsAdapter.toJson(writer, value.groupDescriptions)
            writer.name("necessary_services")
            nullableListOfRCConsentServiceItemAdapter.toJson(writer, value.necessaryServices)
            writer.name("marketing_services")
            nullableListOfRCConsentServiceItemAdapter.toJson(writer, value.marketingServices)
            writer.endObject()
      }
}
