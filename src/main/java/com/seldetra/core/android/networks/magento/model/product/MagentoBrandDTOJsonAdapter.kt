/*
 * Converts a MagentoBrandDTO to and from a JSON object with the keys "value", "id" and
 * "url_category". fromJson reads the keys in any order and notes in a bit mask which ones
 * appeared. It then builds the DTO through its normal constructor, or through a cached reflective
 * constructor that lets absent fields take their declared defaults. toJson writes all three keys
 * in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class MagentoBrandDTOJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MagentoBrandDTO>() {
	/**
	 * The index order here must match the when branches in fromJson: "value" is 0, "id" is 1 and
	 * "url_category" is 2.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("value", "id", "url_category")
	/**
	 * Only "value" uses the adapter registered for the ForceToString qualifier; "id" and
	 * "url_category" share the plain String adapter below.
	 */
	private val nullableStringAtForceToStringAdapter: JsonAdapter<String?> =
			moshi.adapter<String?>(String::class.java, setOf(ForceToString()), "value")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

	@Volatile
	private var constructorRef: Constructor<MagentoBrandDTO>? = null

	/**
	 * The capacity is exact: 21 characters of prefix, 15 of "MagentoBrandDTO" and 1 for ')' make
	 * 37.
	 */
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("MagentoBrandDTO").append(')')
	}

	override fun fromJson(reader: JsonReader): MagentoBrandDTO {
		var value: String? = null
		var id: String? = null
		var urlCategory: String? = null
		// Starts with every bit set; reading key n clears bit n, so a set bit means that key was
		// absent, and an explicit JSON null still clears its bit.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					// Unknown keys are dropped with their whole value, so extra fields from the
					// server never fail the parse.
					reader.skipValue()
				}
				0 -> {
					value = nullableStringAtForceToStringAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					id = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					urlCategory = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
			}
		// $mask and 0x1 = (1 shl 0) --> value is set
		}
		reader.endObject()
		// Seeing all three keys leaves 0xfffffff8 (-8), so no defaults are needed; for example,
		// only "id" present gives 0xfffffffd, which takes the reflective path.
		if (mask0 == 0xfffffff8.toInt()) {
			return MagentoBrandDTO(
					value = value,
					id = id,
					urlCategory = urlCategory
			)
		}
		// Concurrent first calls may each look the constructor up, and the last write is kept; the
		// local copy keeps the null check and the call on one reference.
		val localConstructor: Constructor<MagentoBrandDTO>? = constructorRef
		return if (localConstructor == null) {
			val constructor = MagentoBrandDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
					String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				constructorRef = it }
		// $mask and 0x1 = (1 shl 0) --> value is set
			constructor.newInstance(value, id, urlCategory, mask0, null)
		} else {
		// $mask and 0x1 = (1 shl 0) --> value is set
			localConstructor.newInstance(value, id, urlCategory, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: MagentoBrandDTO?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("value")
		nullableStringAtForceToStringAdapter.toJson(writer, value_.value)
		writer.name("id")
		nullableStringAdapter.toJson(writer, value_.id)
		writer.name("url_category")
		nullableStringAdapter.toJson(writer, value_.urlCategory)
		writer.endObject()
	}
}
