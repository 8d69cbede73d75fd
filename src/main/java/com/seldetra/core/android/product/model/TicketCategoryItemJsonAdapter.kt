/*
 * Converts TicketCategoryItem to and from a JSON object with six required keys. One Int adapter
 * serves id, level, parent_id and position, a String adapter serves name, and a list adapter
 * handles sub_category. Moshi decodes the elements of that list as TicketCategoryItem again, so
 * parsing recurses through the whole nested tree. Each read first fills nullable locals while
 * walking the keys in any order, then checks all of them after endObject.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class TicketCategoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<TicketCategoryItem>() {
    /**
     * selectName returns the index of a matched key in this order, from 0 for id through 5 for
     * sub_category, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "level", "parent_id", "name", "position", "sub_category")

    /**
     * Reused for every Int field; "id" only labels Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val listOfTicketCategoryItemAdapter: JsonAdapter<List<TicketCategoryItem>> =
        moshi.adapter<List<TicketCategoryItem>>(
            Types.newParameterizedType(
                List::class.java,
                TicketCategoryItem::class.java,
            ),
            emptySet(),
            "subMenu",
        )

    override fun fromJson(reader: JsonReader): TicketCategoryItem {
        var id: Int? = null
        var level: Int? = null
        var parentId: Int? = null
        var name: String? = null
        var position: Int? = null
        var subMenu: List<TicketCategoryItem>? = null

        reader.beginObject()

        // Keys may come in any order, and a duplicate key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)

                2 ->
                    parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parent_id", reader)

                3 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                4 ->
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)

                // An empty array, as in "sub_category": [], is accepted and yields an empty list;
                // only null or a missing key fails.
                5 ->
                    subMenu = listOfTicketCategoryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subMenu", "sub_category", reader)

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checks run in declaration order, so a body missing both id and name reports id.
        return TicketCategoryItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            parentId = parentId ?: throw Util.missingProperty("parentId", "parent_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            subMenu = subMenu ?: throw Util.missingProperty("subMenu", "sub_category", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TicketCategoryItem?,
    ) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("level")
        intAdapter.toJson(writer, value_.level)

        writer.name("parent_id")
        intAdapter.toJson(writer, value_.parentId)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("position")
        intAdapter.toJson(writer, value_.position)

        // Writing recurses the same way as reading and emits each child item through the list
        // adapter.
        writer.name("sub_category")
        listOfTicketCategoryItemAdapter.toJson(writer, value_.subMenu)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketCategoryItem)"
}
