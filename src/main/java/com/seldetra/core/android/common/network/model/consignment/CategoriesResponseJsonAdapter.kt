/*
 * Converts CategoriesResponse to and from a JSON object with the keys "children_categories" and
 * "parent_categories", passing each list to a Moshi list adapter built for its element type.
 * fromJson walks the keys, stores each value and clears that key's bit in a mask. If both keys
 * appeared, the primary constructor is called directly. Otherwise the cached, reflectively found
 * defaults constructor receives the mask so that missing properties take their declared defaults.
 * toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesResponse>() {
  /**
   * The position in this list is the index that selectName returns, so 0 is children and 1 is
   * parents.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("children_categories",
      "parent_categories")

  private val nullableListOfChildrenCategoryResponseAdapter:
      JsonAdapter<List<ChildrenCategoryResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChildrenCategoryResponse::class.java),
      emptySet(), "childrenCategories")

  private val nullableListOfParentCategoryResponseAdapter:
      JsonAdapter<List<ParentCategoryResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParentCategoryResponse::class.java),
      emptySet(), "parentCategories")

  @Volatile
  private var constructorRef: Constructor<CategoriesResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CategoriesResponse)"

  override fun fromJson(reader: JsonReader): CategoriesResponse {
    var childrenCategories: List<ChildrenCategoryResponse>? = null
    var parentCategories: List<ParentCategoryResponse>? = null
    // Bit 0 tracks children_categories and bit 1 tracks parent_categories, and each bit is cleared
    // once its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key that is not in options yields -1, and it is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          childrenCategories =
              nullableListOfChildrenCategoryResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          parentCategories = nullableListOfParentCategoryResponseAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. For example, JSON with only children_categories
    // leaves the mask at -2 (0xfffffffe), so the else branch runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      CategoriesResponse(
        childrenCategories = childrenCategories as List<ChildrenCategoryResponse>?,
        parentCategories = parentCategories as List<ParentCategoryResponse>?
      )
    } else {
        // Parameter types must match the class's two lists followed by the int mask and the
        // marker, or the lookup throws.
        val localConstructor = this.constructorRef
            ?: CategoriesResponse::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // With mask -2, bit 1 is still set, so parentCategories takes its default of null while
        // childrenCategories keeps the parsed list.
        localConstructor.newInstance(
            childrenCategories,
            parentCategories,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponse?) {
    // Writing nulls needs nullSafe(), which catches them before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("children_categories")
    nullableListOfChildrenCategoryResponseAdapter.toJson(writer, value_.childrenCategories)
    writer.name("parent_categories")
    nullableListOfParentCategoryResponseAdapter.toJson(writer, value_.parentCategories)
    writer.endObject()
  }
}
