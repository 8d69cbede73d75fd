/*
 * Converts CategoryItem objects to and from JSON objects for Moshi, mapping snake_case keys such
 * as image_url and parent_uuid onto the model's properties. The constructor resolves three
 * delegate adapters from the supplied Moshi once, and both fromJson and toJson reuse them for
 * every string, integer and nested list value. Reading collects each key into a nullable local,
 * then checks that all thirteen were seen before building the item. Writing emits the same
 * thirteen keys in a fixed order.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import util.MiscUtils

class CategoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryItem>() {
  /**
   * The index of each name here is the case number matched in fromJson, so inserting or reordering
   * names would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "id",
      "title", "image_url", "class_name", "link", "level", "parent_id",
      "parent_uuid", "display_mode", "menu_type", "position", "sub_menu")

  /**
   * Shared by the eight string keys: uuid, title, image_url, class_name, link, parent_uuid,
   * display_mode and menu_type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Serves the four integer keys: id, level, parent_id and position.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Decodes sub_menu, whose elements are CategoryItem again, so the item tree nests as deep as the
   * JSON does.
   */
  private val listOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItem::class.java), emptySet(), "subMenu")

  /**
   * 34 is the character count of the literal that follows: 21 for the prefix with its opening
   * parenthesis, 12 for CategoryItem and 1 for the closing parenthesis.
   */
  override fun toString(): String = MiscUtils.buildString(34, "GeneratedJsonAdapter(CategoryItem)")

  override fun fromJson(reader: JsonReader): CategoryItem {
    reader.beginObject()
    var uuid: String? = null
    var id: Int? = null
    var title: String? = null
    var imageUrl: String? = null
    var className: String? = null
    var link: String? = null
    var level: Int? = null
    var parentId: Int? = null
    var parentUuid: String? = null
    var displayMode: String? = null
    var menuItem: String? = null
    var position: Int? = null
    var subMenu: List<CategoryItem>? = null
    // Keys may arrive in any order, and a repeated key simply overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key not listed in options is skipped together with its whole value, so extra fields
          // are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected at once for every key, and the error names both the
        // Kotlin property and the JSON key.
        0 -> uuid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uuid",
            "uuid", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        3 -> imageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageUrl", "image_url", reader)
        4 -> className = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("className", "class_name", reader)
        5 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
            "link", reader)
        6 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
            "level", reader)
        7 -> parentId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("parentId", "parent_id", reader)
        8 -> parentUuid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("parentUuid", "parent_uuid", reader)
        9 -> displayMode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayMode", "display_mode", reader)
        10 -> menuItem = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("menuItem", "menu_type", reader)
        11 -> position = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("position", "position", reader)
        12 -> subMenu = listOfCategoryItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subMenu", "sub_menu", reader)
      }
    }
    reader.endObject()
    // After the object closes, any key that never appeared raises a missing-property error. The
    // first absent key in this order is the one reported, so a payload lacking both link and level
    // reports link.
    uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    id = id ?: throw Util.missingProperty("id", "id", reader)
    title = title ?: throw Util.missingProperty("title", "title", reader)
    imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
    className = className ?: throw Util.missingProperty("className", "class_name", reader)
    link = link ?: throw Util.missingProperty("link", "link", reader)
    level = level ?: throw Util.missingProperty("level", "level", reader)
    parentId = parentId ?: throw Util.missingProperty("parentId", "parent_id", reader)
    parentUuid = parentUuid ?: throw Util.missingProperty("parentUuid", "parent_uuid", reader)
    displayMode = displayMode ?: throw Util.missingProperty("displayMode", "display_mode", reader)
    menuItem = menuItem ?: throw Util.missingProperty("menuItem", "menu_type", reader)
    position = position ?: throw Util.missingProperty("position", "position", reader)
    subMenu = subMenu ?: throw Util.missingProperty("subMenu", "sub_menu", reader)
    return CategoryItem(uuid, id, title, imageUrl, className, link, level, parentId, parentUuid,
        displayMode, menuItem, position, subMenu)
  }

  override fun toJson(writer: JsonWriter, value_: CategoryItem?) {
    // Null is never written out as JSON null here; a caller that wants that must use the
    // nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("class_name")
    stringAdapter.toJson(writer, value_.className)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("parent_id")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("parent_uuid")
    stringAdapter.toJson(writer, value_.parentUuid)
    writer.name("display_mode")
    stringAdapter.toJson(writer, value_.displayMode)
    // The menuItem property goes out under menu_type, the same key fromJson reads it from, so a
    // written item reads back unchanged.
    writer.name("menu_type")
    stringAdapter.toJson(writer, value_.menuItem)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("sub_menu")
    listOfCategoryItemAdapter.toJson(writer, value_.subMenu)
    writer.endObject()
  }
}
