/*
 * Moshi adapter for NextopiaFilterValueDTO with a single key, "values", read and written as a map
 * of strings to integers. Unknown keys are skipped while reading. The object is built directly
 * from the one value read, with no mask and no reflection.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NextopiaFilterValueDTOJsonAdapter(moshi: Moshi) : JsonAdapter<NextopiaFilterValueDTO>() {
	private val options: JsonReader.Options = JsonReader.Options.of("values")

	private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?>

	init {
		// Int::class.javaObjectType gives the boxed Integer class, since map values must be
		// objects and a primitive int cannot be a type argument.
		val valueType = Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType)

		nullableMapOfStringIntAdapter = moshi.adapter(valueType, emptySet(), "value")
	}

	override fun toString(): String = buildString(capacity = 44) { append("GeneratedJsonAdapter(NextopiaFilterValueDTO)") }

	/**
	 * The constructor's only parameter has no default, so when "values" is absent the result
	 * simply holds a null map.
	 */
	override fun fromJson(reader: JsonReader): NextopiaFilterValueDTO = reader.let { reader ->
		var _value: Map<String, Int>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					_value = nullableMapOfStringIntAdapter.fromJson(reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		NextopiaFilterValueDTO(_value)
	}

	override fun toJson(writer: JsonWriter, value: NextopiaFilterValueDTO?) {
		// A null value is rejected; callers must use nullSafe() to write null.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("values")
		nullableMapOfStringIntAdapter.toJson(writer, value.value)
		writer.endObject()
	}
}
