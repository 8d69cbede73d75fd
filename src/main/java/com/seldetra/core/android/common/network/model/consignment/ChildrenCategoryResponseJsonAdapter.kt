/*
 * Reads and writes ChildrenCategoryResponse as a JSON object with the keys id, parent_id, sizes
 * and title. One nullable Int adapter serves both id and parent_id, and one nullable String
 * adapter serves both sizes and title. fromJson clears one mask bit per key it reads. When all
 * four keys appear, it calls the constructor directly. Otherwise it calls the defaults
 * constructor, which is looked up by reflection once and then cached, and passes it the mask so
 * that absent fields get their defaults. toJson always emits all four keys in the same order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChildrenCategoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChildrenCategoryResponse>() {
  /**
   * The index order here (id 0, parent_id 1, sizes 2, title 3) is the order the when branches
   * below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parent_id", "sizes", "title")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so JSON null is accepted instead
   * of failing as a primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sizes")

  @Volatile
  private var constructorRef: Constructor<ChildrenCategoryResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ChildrenCategoryResponse)"

  override fun fromJson(reader: JsonReader): ChildrenCategoryResponse {
    var id: Int? = null
    var parentId: Int? = null
    var sizes: String? = null
    var title: String? = null
    // Bits 0 to 3 map to id, parent_id, sizes and title, and each one is cleared when its key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Skipping unknown keys lets the response gain new fields without breaking parsing.
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          parentId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          sizes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared. Input missing only title gives 0xfffffff8,
    // so the defaults path fills in title.
    return if (mask0 == 0xfffffff0.toInt()) {
        ChildrenCategoryResponse(
        id = id,
        parentId = parentId,
        sizes = sizes,
        title = title
      )
    } else {
      // The parameter types must match the four properties followed by the int mask and the
      // marker.
      val localConstructor: Constructor<ChildrenCategoryResponse> = this.constructorRef ?:
          ChildrenCategoryResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          id,
          parentId,
          sizes,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChildrenCategoryResponse?) {
    // A null value throws here, so nullable values have to be wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("parent_id")
    nullableIntAdapter.toJson(writer, value_.parentId)
    writer.name("sizes")
    nullableStringAdapter.toJson(writer, value_.sizes)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
