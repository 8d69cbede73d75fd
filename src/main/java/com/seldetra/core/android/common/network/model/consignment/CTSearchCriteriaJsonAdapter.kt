/*
 * Reads and writes CTSearchCriteria as a JSON object with the single key "filter_groups", and
 * hands the list itself to a Moshi adapter for List<CTFilterGroup>. fromJson records in a bit mask
 * whether the key was seen. When it was, fromJson calls the constructor directly; when it was not,
 * it calls Kotlin's defaults constructor so the declared default applies. That constructor is
 * looked up by reflection once and then kept in a volatile field.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CTSearchCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<CTSearchCriteria>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filter_groups")

  private val nullableListOfCTFilterGroupAdapter: JsonAdapter<List<CTFilterGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CTFilterGroup::class.java),
      emptySet(), "filterGroups")

  @Volatile
  private var constructorRef: Constructor<CTSearchCriteria>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CTSearchCriteria)"

  override fun fromJson(reader: JsonReader): CTSearchCriteria {
    var filterGroups: List<CTFilterGroup>? = null
    // Starts as all ones, and clearing bit 0 records that filter_groups appeared, even if its
    // value was JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so the keys after them still line
          // up.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          filterGroups = nullableListOfCTFilterGroupAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, meaning the key was present and no default has to
    // be filled in.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      CTSearchCriteria(
        filterGroups = filterGroups as List<CTFilterGroup>?
      )
    } else {
      // The defaults constructor takes the list, the mask and a marker, and gives every parameter
      // whose mask bit is still set its declared default.
      val localConstructor: Constructor<CTSearchCriteria> = this.constructorRef ?:
          CTSearchCriteria::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          filterGroups,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CTSearchCriteria?) {
    // Null is rejected here rather than written, because this adapter only handles a present
    // object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter_groups")
    nullableListOfCTFilterGroupAdapter.toJson(writer, value_.filterGroups)
    writer.endObject()
  }
}
